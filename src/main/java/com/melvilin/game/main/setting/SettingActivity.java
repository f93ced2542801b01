/*
 * View delegate for the settings screen. It shows the trimmed app version and registers one
 * SettingClickListener on five rows. openActivity starts a target with a "from" extra holding the
 * settings label. openActivityIfLoggedIn does the same only when the session flag is set, and
 * otherwise starts login.
 */
package com.melvilin.game.main.setting;

import android.content.Intent;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;

public class SettingActivity extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.home_nagigationView_setting);
        setNavigationTextRes(R.string.main_tab_mine);
        TextView versionTv = findView(R.id.setting_version_tv);

        // The version name is cut at its first underscore before display.
        versionTv.setText(DeviceUtil.getAppVersionName().split("_")[0]);

        setOnClickListener(new SettingClickListener(this),
                R.id.setting_about_us_rl,
                R.id.setting_user_protocl_rl,
                R.id.setting_collect_account_rl,
                R.id.setting_collect_record_rl,
                R.id.setting_recharge_record_rl);
    }


    void openActivity(Class claz) {
        Intent intent = new Intent(getActivity(), claz);
        intent.putExtra("from", getActivity().getString(R.string.home_nagigationView_setting));
        getActivity().startActivity(intent);
    }

    void openActivityIfLoggedIn(Class claz) {
        if (UserPrefs.getSessionFlag()) { // 已经登陆直接跳转到相应的页面
            openActivity(claz);
        } else {
            // Without a session the target class is not started; only the login flow starts, given
            // the settings label.
            LoginNavigator.startLogin(getActivity(), getActivity().getString(R.string.home_nagigationView_setting));
        }
    }
}
