/*
 * Checks the home feed in the main screen against server data. It covers the personal guess count,
 * the weekly winners and the hot matches, and a refresh that picks up a newly started guess. It
 * also covers the two banners and what they open, the more link, and the personal guess entry
 * gated on the session flag. Assertions match bar-separated runs of the texts that shown returns
 * for the feed.
 */
package com.melvilin.game.home.home;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static com.melvilin.game.find.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.find.seniority.SeniorityPlaceActivityPresenter;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.web.WebViewActivityPersenter;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeFirstFragmentPersenterTest {

    private MainActivityPresenter main;
    private XRecyclerView feed;

    @After
    public void tearDown() {
        closeScreens();
        // The session flag is cleared after each test, because the banner and entry tests set it.
        UserPrefs.setSessionFlag(false);
    }

    @Before
    public void setUp() {
        // GuessTests.api() is called before the main screen opens, and its result is not used.
        GuessTests.api();
        main = open(MainActivityPresenter.class, null);
        await(() -> main.findViewById(R.id.home_first_recyclerview) != null);
        feed = main.findViewById(R.id.home_first_recyclerview);
        // setUp returns only once the weekly winners header is in the feed, so each test starts
        // with the feed loaded.
        await(() -> shown(feed).contains("周胜榜|更多|"));
    }

    private static int openPersonalQuizzes() {
        // Asks the index endpoint, with no user, for the current count of running personal
        // guesses.
        JsonObject info = GuessTests.call(null, "/api/index/getIndexQuizInfo.json").getAsJsonObject("t");
        return info.get("personalQuizCount").getAsInt();
    }

    @Test
    public void feedShowsTheGuessCountTheWeeklyWinnersAndTheHotMatches() {
        String shown = shown(feed);
        // The count on screen must equal what the server reports at the moment of the check.
        assertTrue(shown, shown.contains("猜手竞猜|" + openPersonalQuizzes() + "人正在竞猜|"));
        assertTrue(shown, shown.contains("周胜榜|更多|风中追风|疾风少年|72%|4.8W|玫瑰|黑色玫瑰|65%|3.1W|"));
        assertTrue(shown, shown.contains("|冬季城市联赛|5000|"));
        assertTrue(shown, shown.contains("|高校挑战赛|2000|"));
    }

    @Test
    public void pullToRefreshShowsWhatTheServerNowHolds() {
        int before = openPersonalQuizzes();
        assertTrue(shown(feed).contains("|" + before + "人正在竞猜|"));
        GuessTests.User u = GuessTests.boundUser();
        // Starting one guess raises the server's count by one, so the refresh must bring the
        // feed's count to before + 1.
        assertEquals(200, u.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "0", "mode", "3",
                "betGold", "1000").get("code").getAsInt());

        feed.setRefreshing(true);
        await(() -> shown(feed).contains("|" + (before + 1) + "人正在竞猜|"));
    }

    @Test
    public void bannersOpenTheirWebPageOrTheRechargeScreen() {
        UserPrefs.setSessionFlag(true);
        ViewPager banners = main.findViewById(R.id.home_viewpager);
        await(() -> banners.getChildCount() >= 2);
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.piont_continer)).getChildCount());
        // The banners' order is not asserted, so each opened screen and its url go into a set; a
        // banner with no url extra adds the text null, as recharge does.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            banners.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.add(intent.getComponent().getClassName() + " " + intent.getStringExtra("webview_url"));
        }
        Set<String> expected = new HashSet<>();
        expected.add(WebViewActivityPersenter.class.getName() + " http://cdn.example/activity/winter.html");
        expected.add(RechargeActivityPresenter.class.getName() + " null");
        assertEquals(expected, opened);
    }

    @Test
    public void moreOpensTheRankScreenAndPersonalGuessOpensAfterLogin() {
        main.findViewById(R.id.home_win_title_more_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeniorityPlaceActivityPresenter.class.getName(), intent.getComponent().getClassName());
        assertEquals("首页", intent.getStringExtra("from"));

        // With the session flag off, the personal guess entry goes to login; with it on, the entry
        // opens the personal guess screen, carrying the same from extra as the more link.
        UserPrefs.setSessionFlag(false);
        main.findViewById(R.id.home_frist_guess_person_container).performClick();
        assertEquals(LoginActivityPersenter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        UserPrefs.setSessionFlag(true);
        main.findViewById(R.id.home_frist_guess_person_container).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuessPersonalMainActivityPresenter.class.getName(), intent.getComponent().getClassName());
        assertEquals("首页", intent.getStringExtra("from"));
    }
}
