/*
 * Covers the launch path. Either the welcome screen waits out its delay and opens the main screen,
 * or, on first open, it loads the banner list and hands it to the intro pager, whose skip button
 * leads to the main screen. Robolectric's main looper is advanced by hand to step through the
 * delay. One test points the banner URL at a closed port to check that a failed load still reaches
 * the main screen.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityPresenterTest {

    @Before
    public void setUp() {
        StandIns.start();
        // No saved login: the token is cached in a static field across tests.
        UserPrefs.clear();
    }

    @Test
    public void launcherShowsVersionThenEntersMainOnHomeTab() throws Exception {
        // Marking the app as already opened takes the direct route to the main screen instead of
        // the intro.
        UserPrefs.setFirstOpen(false);
        WelcomeActivityPresenter activity = Robolectric.buildActivity(WelcomeActivityPresenter.class).setup().get();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        TextView versionView = activity.findViewById(R.id.welcome_version_iv);
        // Only the part of versionName before the first underscore is shown; for 1.2_debug it
        // would read 1.2.
        assertEquals("版本号: " + version.split("_")[0], versionView.getText().toString());

        // After 2.9 s of main-looper time no screen has started yet, but after a further 0.2 s one
        // has, so the switch falls between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The main screen is started with a fixed m_t_c extra, checked as it stands.
        assertEquals(MainActivityPresenter.class.getName(), next.getComponent().getClassName());
        assertEquals("m_t_t_h", next.getStringExtra("m_t_c"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstOpenShowsBannerIntroAndSkipLeavesIt() throws Exception {
        final WelcomeActivityPresenter welcome = Robolectric.buildActivity(WelcomeActivityPresenter.class).setup().get();
        // Cleared prefs mean first open, so banners are fetched over the network; the test waits
        // for any started activity before reading it.
        StandIns.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent intro = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashActivityPresenter.class.getName(), intro.getComponent().getClassName());
        // The banner list travels in the intent as a serialized HomeBanner, holding the two
        // banners the API returns.
        assertEquals(2, ((HomeBanner) intro.getSerializableExtra("indexBanner")).bannerList.size());
        assertTrue(welcome.isFinishing());

        // The intro screen is built from the same intent, so it sees the banners the welcome
        // screen passed on.
        SplashActivityPresenter splash = Robolectric.buildActivity(SplashActivityPresenter.class, intro).setup().get();
        ViewPager pager = splash.findViewById(R.id.splash_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // One page indicator is added per banner.
        assertEquals(2, ((LinearLayout) splash.findViewById(R.id.piont_continer)).getChildCount());
        // skip shows on the last page only
        View skip = splash.findViewById(R.id.splash_tv);
        assertEquals(View.GONE, skip.getVisibility());
        // Moving to the second and last page makes the skip button visible.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        assertEquals(MainActivityPresenter.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Leaving the intro clears the first-open flag, so the next launch takes the direct route.
        assertFalse(UserPrefs.isFirstOpen());
    }

    @Test
    public void firstOpenWithoutAServerGoesOnToTheMainScreen() throws Exception {
        String banners = ApiUrls.CAROUSEL_LIST_URL;
        // Nothing is expected to listen on port 1 of the loopback address, so the banner request
        // fails.
        ApiUrls.CAROUSEL_LIST_URL = "http://127.0.0.1:1/api/news/getCarouselList.json";
        try {
            final WelcomeActivityPresenter welcome = Robolectric.buildActivity(WelcomeActivityPresenter.class).setup().get();
            StandIns.waitFor(() -> {
                // Each poll advances the main looper by 100 ms, so that any delayed work posted to
                // the main thread gets to run between checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return shadowOf(welcome).peekNextStartedActivity() != null;
            });
            assertEquals(MainActivityPresenter.class.getName(),
                    shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The URL is a static field shared by all tests, so it is restored even if the wait
            // fails.
            ApiUrls.CAROUSEL_LIST_URL = banners;
        }
    }
}
