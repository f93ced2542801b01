/*
 * Routes taps on the settings rows by view id to SettingActivity's two opening methods. The
 * recharge record, collect record and collect account rows go through openActivityIfLoggedIn, so
 * they need a session. The user protocol and about-us rows open without that check. Each target is
 * a presenter class, started as an activity.
 */
package com.melvilin.game.main.setting;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.main.transaction.collect.BandAliPayActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectRecordtActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeRecordActivityPresenter;

class SettingClickListener  implements View.OnClickListener {

    final SettingActivity settingActivity;

    SettingClickListener(final SettingActivity settingActivityIn) {
        settingActivity = settingActivityIn;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.setting_recharge_record_rl:
                settingActivity.openActivityIfLoggedIn(RechargeRecordActivityPresenter.class);
                break;

            case R.id.setting_collect_record_rl:
                settingActivity.openActivityIfLoggedIn(CollectRecordtActivityPresenter.class);
                break;

            case R.id.setting_collect_account_rl:
                settingActivity.openActivityIfLoggedIn(BandAliPayActivityPresenter.class);
                break;

            case R.id.setting_user_protocl_rl:
                settingActivity.openActivity(UserProtocolActivityPersenter.class);
                break;
            case R.id.setting_about_us_rl:
                settingActivity.openActivity(AboutUsActivityPresenter.class);
                break;
            // Ids not listed do nothing, so a row registered in SettingActivity but missing here
            // is ignored.
            default:
                break;
        }
    }
}
