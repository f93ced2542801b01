package com.melvilin.game.base;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.web.WebViewActivity;
import com.melvilin.game.web.WebViewActivityPersenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolbarLoadDelegateTest {

    /** The web page screen: a ToolbarLoadDelegate built by the activity base, its toolbar, menu and load views. */
    @Test
    public void webPageShowsToolbarAndLoadingUntilThePageIsThere() {
        StandIns.start();
        String url = StandIns.api.baseUrl() + "/news.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivityPersenter.class)
                .putExtra("webview_url", url)
                .putExtra("webview_title", "赛事新闻")
                .putExtra("webview_navigation_text", "首页")
                .putExtra("web_view_menu_rid", WebViewActivity.SHARE_MENU);
        WebViewActivityPersenter web = Robolectric.buildActivity(WebViewActivityPersenter.class, intent).setup().get();
        WebViewActivity page = web.viewDelegate;

        assertEquals("赛事新闻", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("首页", ((TextView) web.findViewById(R.id.toolbar_navigation_tv)).getText().toString());
        assertNotNull(shadowOf(web).getOptionsMenu().findItem(R.id.menu_action_social_share));
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.loadView.getVisibility());
        assertEquals(View.GONE, page.contentView.getVisibility());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.GONE, page.loadView.getVisibility());
        assertEquals(View.VISIBLE, page.contentView.getVisibility());

        web.findViewById(R.id.toolbar_navigation_tv).performClick();
        assertTrue(web.isFinishing());
    }
}
