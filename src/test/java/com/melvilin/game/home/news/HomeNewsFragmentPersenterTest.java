/*
 * Checks the news page of the home screen, reached by switching the home index to 1. It shows the
 * first page of news in order and loads the next page when scrolled to the end. Tapping an article
 * opens the web view with the article's id in the url. With no active network, a notice shows
 * instead of the list, and tapping it once online loads the news.
 */
package com.melvilin.game.home.news;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static com.melvilin.game.find.ScreenTests.rowOf;
import static com.melvilin.game.find.ScreenTests.shown;
import static com.melvilin.game.find.ScreenTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.home.HomeFragmentPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.web.WebViewActivityPersenter;
import com.melvilin.game.widgets.WCANotNetView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsFragmentPersenterTest {

    private MainActivityPresenter main;

    @After
    public void tearDown() {
        closeScreens();
    }

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Starts the main screen and flips the home toggle to the news page, as the user does. */
    private RecyclerView openNews() {
        main = open(MainActivityPresenter.class, null);
        await(() -> main.findViewById(R.id.home_news_recyclerview) != null);
        // onIndexChanged is the call the home toggle makes; the waits confirm that the pager moved
        // and that the static pageIndex followed it.
        main.onIndexChanged(1);
        await(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(1, HomeFragmentPresenter.pageIndex);
        return main.findViewById(R.id.home_news_recyclerview);
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the connectivity manager reports no connection; online
        // sets a connected wifi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void newsComeInPagesAndAnArticleOpensInTheWebPage() {
        final RecyclerView list = openNews();
        await(() -> shown(list).contains("上分攻略:打野节奏|作者：攻略组|"));
        assertTrue(shown(list).indexOf("上分攻略") < shown(list).indexOf("周末赛事回顾"));
        assertFalse(shown(list).contains("赛事快讯第2期|"));

        // The list is scrolled to its last item and given a 1080 by 300 size so it has laid-out
        // children; the idle scroll event then lets it see the end and request the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> shown(list).contains("赛事快讯第1期|"));
        // Earlier rows stay in the list after the next page is added.
        assertTrue(shown(list).contains("上分攻略:打野节奏|"));

        rowOf(list, "周末赛事回顾").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivityPersenter.class.getName(), intent.getComponent().getClassName());
        // The article url is the detail url with the row's id as its query, here 2 for the tapped
        // row.
        assertEquals(ApiUrls.NEWS_DETAIL_URL + "?id=2", intent.getStringExtra("webview_url"));
        assertEquals("新闻", intent.getStringExtra("webview_title"));
    }

    @Test
    public void withoutNetworkATapOnTheNoticeLoadsTheNewsOnceOnline() {
        setOnline(false);
        final RecyclerView list = openNews();
        WCANotNetView notice = null;
        // The notice is a sibling of the list in its parent, so it is found by scanning that
        // parent; if none is there, notice stays null.
        ViewGroup page = (ViewGroup) list.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof WCANotNetView) {
                notice = (WCANotNetView) page.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        setOnline(true);
        // Going online alone does not reload; the tap on the notice does, after which the list
        // shows and the notice hides.
        notice.performClick();
        await(() -> list.getVisibility() == View.VISIBLE && texts(list).contains("上分攻略:打野节奏|"));
        shown(list);
        assertEquals(View.GONE, notice.getVisibility());
    }
}
