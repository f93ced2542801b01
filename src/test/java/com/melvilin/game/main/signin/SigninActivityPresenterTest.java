/*
 * Drives the sign-in record screen under Robolectric for a user signed in through StandIns, and
 * checks what it shows for a month with one sign-in and for a month with none. Each test builds
 * the activity, waits until the day counter has been loaded, and then checks the other labels.
 */
package com.melvilin.game.main.signin;

import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.ApiCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityPresenterTest {

    @Before
    public void setUp() throws Exception {
        StandIns.signIn();
    }

    /**
     * Reads a view's text as a String; the id must name a TextView in the screen's layout, or the
     * cast fails.
     */
    private String text(SigninActivityPresenter activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void recordScreenShowsTheMonthProgress() throws Exception {
        // Signing in once through the API before the screen opens is what makes the counter read 1
        // instead of 0.
        ApiCalls.call("/api/sign/userSign.json");
        final SigninActivityPresenter activity = Robolectric.buildActivity(SigninActivityPresenter.class).setup().get();
        // The counter is filled only after a network reply, so the test polls for it; the asserts
        // below assume the rest of the screen is filled by then.
        StandIns.waitFor(() -> "1/30".equals(text(activity, R.id.signin_day_tv)));
        assertEquals("本月已签到 1/30 天", text(activity, R.id.signin_continous_tv));
        // The tip counts the days still needed: with 1 day signed in, it reads 9.
        assertEquals("再签到 9 天可获得礼包", text(activity, R.id.signin_continous_tips_tv));
        assertEquals(com.melvilin.game.util.UserPrefs.getUsername(), text(activity, R.id.signin_name_tv));
    }

    @Test
    public void noSigninYetShowsZero() throws Exception {
        final SigninActivityPresenter activity = Robolectric.buildActivity(SigninActivityPresenter.class).setup().get();
        StandIns.waitFor(() -> "0/30".equals(text(activity, R.id.signin_day_tv)));
        assertEquals("0金币", text(activity, R.id.signin_reward_tv));
    }
}
