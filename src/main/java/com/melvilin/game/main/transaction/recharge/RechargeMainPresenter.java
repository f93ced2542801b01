/*
 * Sets up the main recharge view with its layout and the recharge title on the toolbar.
 */
package com.melvilin.game.main.transaction.recharge;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

/**
 * 充值主界面的view
 */
public class RechargeMainPresenter extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_main_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.recharge_title);
    }
}
