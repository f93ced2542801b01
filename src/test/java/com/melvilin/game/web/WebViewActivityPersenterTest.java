/*
 * Opens WebViewActivityPersenter the way the app does, through its static start and the intent
 * that start fires. The tests check the loaded URL, the toolbar texts, the loading and content
 * views, the share menu and survival across recreation. StandIns.start runs before each test. Page
 * loads are played by calling the installed WebViewClient's callbacks directly on the shadow
 * WebView.
 */
package com.melvilin.game.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.HomeNewsResultRespBean;
import com.melvilin.game.state.SessionCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityPersenterTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /**
     * Starts the page from a plain host activity and takes the intent that start fired, so the
     * extras arrive exactly as in the app. The activity is then built from that intent; menu
     * chooses the toolbar menu.
     */
    private static ActivityController<WebViewActivityPersenter> open(int menu) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivityPersenter.start(from, "http://news.example/a.html", "新闻", "资讯", menu);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<WebViewActivityPersenter> page =
                Robolectric.buildActivity(WebViewActivityPersenter.class, intent).setup();
        // Runs main-looper tasks due within the next 100 ms of fake time, which the page may post
        // while it sets up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    /**
     * Expects the URL, title and navigation text that open passes to start.
     */
    private static void assertPage(WebViewActivityPersenter activity) {
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://news.example/a.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("资讯", ((TextView) activity.findViewById(R.id.toolbar_navigation_tv)).getText().toString());
    }

    @Test
    public void pageLoadsWithItsTitleAndTheShareMenuSharesTheNews() {
        HomeNewsResultRespBean news = new HomeNewsResultRespBean();
        news.id = 42;
        news.title = "赛事快讯";
        news.indexImage = "/img/42.png";
        // The share text expected at the end is built from this cached news: its title and id 42.
        SessionCache.homeNews = news;
        WebViewActivityPersenter activity = open(WebViewActivity.SHARE_MENU).get();
        assertPage(activity);
        // the loading view stays until the page has loaded
        WebViewActivity page = activity.viewDelegate;
        // Before onPageFinished the loading view is visible and the content is hidden.
        assertEquals(View.VISIBLE, page.loadView.getVisibility());
        assertEquals(View.GONE, page.contentView.getVisibility());
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // Plays the end of the page load on the client that the page installed on its WebView.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://news.example/a.html");
        assertEquals(View.GONE, page.loadView.getVisibility());
        assertEquals(View.VISIBLE, page.contentView.getVisibility());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Fires the share item as a tap would; the dialog it opens is then fetched as the latest
        // one shown.
        toolbar.getMenu().performIdentifierAction(R.id.menu_action_social_share, 0);
        Dialog share = ShadowDialog.getLatestDialog();
        GridView platforms = share.findViewById(R.id.dialog_share_content_gv);
        assertEquals(5, platforms.getAdapter().getCount());
        // Earlier log entries are cleared so that get(0) below is the share's own entry.
        ShadowLog.clear();
        // Clicks the first of the five platforms. The expected log names WEIXIN, the news title
        // and the detail URL with id=42, and the dialog must have closed.
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        assertFalse(share.isShowing());
        assertEquals("WEIXIN 赛事快讯 " + ApiUrls.NEWS_DETAIL_URL + "?id=42",
                ShadowLog.getLogsForTag("ShareAction").get(0).msg);
    }

    @Test
    public void aPageWhoseImageFailsIsStillShown() {
        WebViewActivityPersenter activity = open(WebViewActivity.SHARE_MENU).get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A request that is not for the main frame, so its 404 stands for a failed image rather
        // than a failed page.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://news.example/missing.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // Start, error, then finish, in the order of a real load.
        client.onPageStarted(webView, "http://news.example/a.html", null);
        client.onReceivedHttpError(webView, image, new WebResourceResponse("image/png", "UTF-8", 404, "Not Found", null, null));
        client.onPageFinished(webView, "http://news.example/a.html");
        // The failed image must not leave the content hidden.
        assertEquals(View.VISIBLE, activity.viewDelegate.contentView.getVisibility());
    }

    @Test
    public void aRecreatedPageKeepsItsLinkTitleAndMenu() {
        // recreate destroys and rebuilds the activity, so the link, title and menu must come back
        // in the new instance.
        WebViewActivityPersenter activity = open(WebViewActivity.SHARE_MENU).recreate().get();
        // Idles again for work that the new instance posts during its setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertPage(activity);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menu_action_social_share));
    }
}
