/*
 * Exercises the registration screen. setUp opens it with a "from" extra, and fill and fillForm
 * type into its fields before the tests click the send-code and register buttons. The success test
 * follows a new account all the way to the game socket: it starts the service the screen asked for
 * and waits for StandIns.socket to report the saved user id online. The failure test runs on one
 * activity instance. It first walks form checks that answer at once, then server refusals whose
 * toasts are awaited.
 */
package com.melvilin.game.login;

import android.content.Intent;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityPersenterTest {

    /**
     * One screen per test, built in setUp after StandIns.start.
     */
    private RegistActivityPersenter activity;

    @Before
    public void setUp() {
        StandIns.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivityPersenter.class)
                .putExtra("from", "test");
        activity = Robolectric.buildActivity(RegistActivityPersenter.class, intent).setup().get();
    }

    /**
     * Replaces the field's whole text. Android runs any text watchers on the field, which is how
     * typing changes which buttons are enabled.
     */
    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Sets all five fields in screen order, so each check below starts from a complete form with
     * one field changed.
     */
    private void fillForm(String nick, String mobile, String code, String password, String repeat) {
        fill(R.id.nickname_ed, nick);
        fill(R.id.phone_number_ed, mobile);
        fill(R.id.verification_ed, code);
        fill(R.id.password_ed, password);
        fill(R.id.confirmpassword_ed, repeat);
    }

    @Test
    public void registerWithSmsCodeThenTheNewUserIsOnlineOnTheGameSocket() throws Exception {
        fill(R.id.nickname_ed, "newUser1");
        // With only a nickname typed, the send-code button must be disabled; the mobile number is
        // typed next.
        assertFalse(activity.findViewById(R.id.countdowun_btn).isEnabled());
        fill(R.id.phone_number_ed, "13700002001");
        activity.findViewById(R.id.countdowun_btn).performClick();
        StandIns.waitFor(() -> activity.getString(R.string.register_send_code_ok)
                .equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is the one StandIns.api issued for this number, read only after the
        // send-ok toast has appeared.
        fill(R.id.verification_ed, StandIns.api.smsCode("13700002001"));
        fill(R.id.password_ed, "secret1");
        fill(R.id.confirmpassword_ed, "secret1");
        // With all five fields filled, the register button must be enabled.
        assertTrue(activity.findViewById(R.id.regist_btn).isEnabled());
        activity.findViewById(R.id.regist_btn).performClick();
        StandIns.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.register_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("newUser1", UserPrefs.getUsername());
        assertTrue(UserPrefs.getSessionFlag());
        // SocketClient is one shared instance across tests. Logging out and waiting until it is
        // offline makes the online check below depend on this user's new connection.
        SocketClient client = SocketClient.getInstance();
        if (client.isOnline()) { // an earlier test's session
            client.logout();
            StandIns.waitFor(() -> !client.isOnline());
        }
        // Robolectric only records the start intent, so the recorded SocketService is built from
        // it and its create and startCommand are called here.
        Robolectric.buildService(SocketService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        StandIns.waitFor(() -> StandIns.socket.isOnline(UserPrefs.getUserId()));
    }

    @Test
    public void formChecksAndServerRefusalsAreShown() throws Exception {
        // An empty nickname is refused first, even though every other field is valid.
        fillForm("", "13700002002", "123456", "secret1", "secret1");
        activity.findViewById(R.id.regist_btn).performClick();
        assertEquals(activity.getString(R.string.register_nick_is_not_null), ShadowToast.getTextOfLatestToast());
        fillForm("nick2", "13700002002", "123456", "", "");
        activity.findViewById(R.id.regist_btn).performClick();
        assertEquals(activity.getString(R.string.base_password_is_not_null), ShadowToast.getTextOfLatestToast());
        // A five-character password, 12345, trips the length check.
        fillForm("nick2", "13700002002", "123456", "12345", "12345");
        activity.findViewById(R.id.regist_btn).performClick();
        assertEquals(activity.getString(R.string.base_password_length_err), ShadowToast.getTextOfLatestToast());
        fillForm("nick2", "13700002002", "123456", "secret1", "secret2");
        activity.findViewById(R.id.regist_btn).performClick();
        assertEquals(activity.getString(R.string.base_pwd_not_equals), ShadowToast.getTextOfLatestToast());
        // Code 000000 passes the screen's checks and goes to the server, whose refusal toast is
        // awaited; the screen must stay open.
        fillForm("nick2", "13700002002", "000000", "secret1", "secret1");
        activity.findViewById(R.id.regist_btn).performClick();
        StandIns.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // a number already registered: the code is refused and the send button comes back
        StandIns.register("13700002003", "taken3", "secret1");
        fill(R.id.phone_number_ed, "13700002003");
        activity.findViewById(R.id.countdowun_btn).performClick();
        StandIns.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.countdowun_btn).isEnabled());
        assertTrue(activity.findViewById(R.id.phone_number_ed).isEnabled());
        // no code for a number that is not a mobile number
        fill(R.id.phone_number_ed, "12345");
        // With five digits in the number field, the send button is disabled again.
        assertFalse(activity.findViewById(R.id.countdowun_btn).isEnabled());
    }
}
