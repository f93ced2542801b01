/*
 * Tests the daily sign-in prompt that SigninManager raises over a settings screen: a reward dialog
 * on the first check of the day, no dialog once the user has signed in, and a new fetch after a
 * failed request. The manager keeps a static shown flag and an instance isRequesting flag, and
 * both outlive a test. setUp therefore clears them before each test. Each test then waits on one
 * of those flags, because the request started by checkAndFetch finishes off the test thread.
 */
package com.melvilin.game.main.signin;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.main.setting.SettingActivityPresenter;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SigninManagerTest {

    private SettingActivityPresenter activity;

    @Before
    public void setUp() throws Exception {
        StandIns.signIn();
        // Both flags are cleared so that each test starts with no prompt shown and no request in
        // flight.
        SigninManager.shown = false;
        SigninManager.getInstance().isRequesting = false;
        activity = Robolectric.buildActivity(SettingActivityPresenter.class).setup().get();
    }

    @Test
    public void dailySigninShowsTheRewardAndTheServerRecordsIt() throws Exception {
        // One call produces both the reward dialog and the server-side record checked at the end
        // of the test.
        SigninManager.getInstance().checkAndFetch(activity);
        StandIns.waitFor(() -> SigninManager.shown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_signin_title),
                ((TextView) dialog.findViewById(R.id.confirm_dialog_title_tv)).getText().toString());
        String reward = ((TextView) dialog.findViewById(R.id.confirm_dialog_message_tv)).getText().toString();
        // The message must start with the reward text and a gold amount of any number of digits.
        assertTrue(reward, reward.matches("恭喜获得\\d+金币.*"));
        // The second button dismisses the dialog.
        dialog.findViewById(R.id.confirm_dialog_second_btn).performClick();
        assertFalse(dialog.isShowing());
        JsonObject record = ApiCalls.call("/api/sign/userSignRecord.json", "userId", "0");
        // The one sign-in made by checkAndFetch must show up as a moCount of 1.
        assertEquals(1, record.getAsJsonObject("t").get("moCount").getAsInt());
    }

    @Test
    public void aSecondSigninTheSameDayShowsNoDialog() throws Exception {
        // Signing in first through the API means checkAndFetch finds today already done: shown
        // still turns true, but no dialog is built.
        ApiCalls.call("/api/sign/userSign.json");
        SigninManager.getInstance().checkAndFetch(activity);
        StandIns.waitFor(() -> SigninManager.shown);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aServerErrorOnlyEndsTheRequestSoALaterCheckFetchesAgain() throws Exception {
        // The stand-in loses the user for one request: it answers HTTP 500.
        Field stateField = StandIns.api.getClass().getDeclaredField("state");
        // Reflection reaches the private users map inside the API's state object and removes the
        // signed-in user, so the next request for that user fails.
        stateField.setAccessible(true);
        Object state = stateField.get(StandIns.api);
        Field usersField = state.getClass().getDeclaredField("users");
        usersField.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Long, Object> users = (Map<Long, Object>) usersField.get(state);
        Object user;
        // The map is changed only while holding the lock on state, so the change cannot interleave
        // with other code that locks the same object.
        synchronized (state) {
            user = users.remove(UserPrefs.getUserId());
        }
        // The user is put back in finally, so a failed wait cannot leave later tests without it.
        try {
            SigninManager.getInstance().checkAndFetch(activity);
            // The test waits on isRequesting rather than on shown, because a failed request clears
            // the first and never sets the second.
            StandIns.waitFor(() -> !SigninManager.getInstance().isRequesting);
        } finally {
            synchronized (state) {
                users.put(UserPrefs.getUserId(), user);
            }
        }
        // After the failure, shown is still false and no dialog exists, so the second check below
        // fetches again and shows the dialog.
        assertFalse(SigninManager.shown);
        assertNull(ShadowDialog.getLatestDialog());

        SigninManager.getInstance().checkAndFetch(activity);
        StandIns.waitFor(() -> SigninManager.shown);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
