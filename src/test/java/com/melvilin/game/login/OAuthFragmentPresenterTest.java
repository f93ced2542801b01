/*
 * Covers third-party sign-in from the login screen. A test sets the system property
 * melvilin.oauth.uid, clicks a provider icon, then waits either for the screen to finish or for a
 * toast. tearDown clears the property after every test, so a test that sets no uid sees none.
 */
package com.melvilin.game.login;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OAuthFragmentPresenterTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @After
    public void tearDown() {
        System.clearProperty("melvilin.oauth.uid");
    }

    @Test
    public void wechatSignInLogsInAsTheThirdPartyUser() throws Exception {
        // With uid oauth-wx-424242, the saved username is expected to be wx_424242, the login type
        // 6 and the session flag true.
        System.setProperty("melvilin.oauth.uid", "oauth-wx-424242");
        final LoginActivityPersenter activity = Robolectric.buildActivity(LoginActivityPersenter.class).setup().get();
        activity.findViewById(R.id.login_oauth_wechat_iv).performClick();
        StandIns.waitFor(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_424242", UserPrefs.getUsername());
        assertEquals(6, UserPrefs.getLoginType());
        assertTrue(UserPrefs.getSessionFlag());
    }

    @Test
    public void cancelledAuthorizationStaysOnLogin() throws Exception {
        // No uid property is set here. The click on the sina icon is expected to end in the cancel
        // toast, with the screen left open.
        final LoginActivityPersenter activity = Robolectric.buildActivity(LoginActivityPersenter.class).setup().get();
        activity.findViewById(R.id.login_oauth_sina_iv).performClick();
        StandIns.waitFor(() -> "取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
