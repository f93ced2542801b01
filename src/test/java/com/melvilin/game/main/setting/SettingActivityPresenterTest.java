/*
 * Checks the settings screen: its version text, the about-us and user protocol screens it starts,
 * and the recharge record row, which opens login until the user is signed in. click presses a view
 * and returns the next intent that the settings activity started.
 */
package com.melvilin.game.main.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.transaction.recharge.RechargeRecordActivityPresenter;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityPresenterTest {

    private SettingActivityPresenter settings;

    @Before
    public void setUp() {
        StandIns.start();
        settings = Robolectric.buildActivity(SettingActivityPresenter.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsOpenAboutUsAndUserProtocol() {
        // The version is expected as 1.0.0 here and in about-us, where it has a prefix.
        assertEquals("1.0.0", text(settings, R.id.setting_version_tv));
        Intent about = click(R.id.setting_about_us_rl);
        assertEquals(AboutUsActivityPresenter.class.getName(), about.getComponent().getClassName());
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivityPresenter.class, about).setup().get();
        assertEquals("版本 : 1.0.0", text(aboutUs, R.id.about_us_version_name));
        // About-us, built from the intent that settings started, shows the settings title as its
        // back label.
        assertEquals(settings.getString(R.string.home_nagigationView_setting), text(aboutUs, R.id.toolbar_navigation_tv));
        Intent protocol = click(R.id.setting_user_protocl_rl);
        Activity userProtocol = Robolectric.buildActivity(UserProtocolActivityPersenter.class, protocol).setup().get();
        assertEquals(settings.getString(R.string.setting_user_protocl), text(userProtocol, R.id.toolbar_title));
    }

    @Test
    public void recordRowsAskForLoginFirst() throws Exception {
        // With the session flag cleared, the row starts login instead of the record screen. After
        // signIn, the same click opens the records.
        UserPrefs.setSessionFlag(false);
        assertEquals(LoginActivityPersenter.class.getName(),
                click(R.id.setting_recharge_record_rl).getComponent().getClassName());
        StandIns.signIn();
        assertEquals(RechargeRecordActivityPresenter.class.getName(),
                click(R.id.setting_recharge_record_rl).getComponent().getClassName());
    }
}
