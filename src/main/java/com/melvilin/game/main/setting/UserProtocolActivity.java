/*
 * View delegate for the user protocol screen, setting its layout, the protocol title and a
 * navigation text naming the settings screen.
 */
package com.melvilin.game.main.setting;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class UserProtocolActivity extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.setting_user_protocl);
        setNavigationTextRes(R.string.home_nagigationView_setting);
    }
}
