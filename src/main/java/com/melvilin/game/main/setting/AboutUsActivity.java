/*
 * View delegate for the about-us screen that sets the title and navigation text and shows the app
 * version.
 */
package com.melvilin.game.main.setting;

import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.util.DeviceUtil;

public class AboutUsActivity extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.setting_about_us);
        setNavigationTextRes(R.string.home_nagigationView_setting);

        TextView versionTv = findView(R.id.about_us_version_name);
        // Only the part before the first underscore is shown: "2.1.0_beta" appears as "版本 :
        // 2.1.0"; a name without underscores is kept whole.
        versionTv.setText("版本 : " + DeviceUtil.getAppVersionName().split("_")[0]);
    }
}
