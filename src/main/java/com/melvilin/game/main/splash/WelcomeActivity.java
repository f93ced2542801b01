/*
 * Welcome screen view that shows the app version read from DeviceUtil.
 */
package com.melvilin.game.main.splash;

import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class WelcomeActivity extends BaseFragment {
    private TextView versionView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        versionView=findView(R.id.welcome_version_iv);

        // Only the part before the first underscore is shown, so a version name of the form X_Y
        // displays as X.
        versionView.setText("版本号: "+ DeviceUtil.getAppVersionName().split("_")[0]);
    }
}
