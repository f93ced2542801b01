/*
 * Drives the login screen through Robolectric. Each test builds the activity, types into its
 * account and password fields and clicks the login button. It then checks the saved user, the
 * started socket service or the toast that was shown. Before logging in, users are created with
 * StandIns.register, so the number and password the screen submits match an account on the server
 * the app calls. Answers that depend on the server are awaited with StandIns.waitFor instead of
 * being asserted straight after the click.
 */
package com.melvilin.game.login;

import android.content.Intent;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.setting.UserProtocolActivityPersenter;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityPersenterTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /**
     * Builds a fresh, fully set-up activity on every call, so each attempt in a test has its own
     * screen. The click comes last, after both fields hold their text.
     */
    private LoginActivityPersenter login(String account, String password) {
        LoginActivityPersenter activity = Robolectric.buildActivity(LoginActivityPersenter.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) activity.findViewById(R.id.login_password_edt)).setText(password);
        activity.findViewById(R.id.login_tologin_btn).performClick();
        return activity;
    }

    @Test
    public void loginSavesUserAndStartsSocket() throws Exception {
        StandIns.register("13900001111", "loginUser", "secret1");
        final LoginActivityPersenter activity = login("13900001111", "secret1");
        // Finishing is the success signal: the saved username and token are read only after the
        // screen has closed itself.
        StandIns.waitFor(activity::isFinishing);
        assertEquals("loginUser", UserPrefs.getUsername());
        assertFalse(UserPrefs.getToken().isEmpty());
        // The first service this activity started must be SocketService.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheUserProtocol() {
        LoginActivityPersenter activity = Robolectric.buildActivity(LoginActivityPersenter.class).setup().get();
        activity.findViewById(R.id.login_protol_tv).performClick();
        assertEquals(UserProtocolActivityPersenter.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOrEmptyFieldsAreAnswered() throws Exception {
        StandIns.register("13900001112", "loginUser2", "secret1");
        // An empty account and an empty password are refused on the screen itself, so each toast
        // is asserted right after the click with no wait.
        LoginActivityPersenter activity = login("", "secret1");
        assertEquals(activity.getString(R.string.login_account_is_not_null), ShadowToast.getTextOfLatestToast());
        login("13900001112", "");
        assertEquals(activity.getString(R.string.login_pwd_is_not_null), ShadowToast.getTextOfLatestToast());
        // A registered number with a wrong password reaches the server. The test waits for the
        // exact refusal toast, and that screen must stay open.
        final LoginActivityPersenter wrong = login("13900001112", "wrong12");
        StandIns.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
    }
}
