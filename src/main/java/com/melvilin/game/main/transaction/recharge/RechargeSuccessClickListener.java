/*
 * Click listener that closes the recharge success screen by finishing its presenter activity.
 */
package com.melvilin.game.main.transaction.recharge;

import android.view.View;

/**
 * 关闭充值成功界面
 */
class RechargeSuccessClickListener implements View.OnClickListener {
    final RechargeSucessActivityPresenter presenter;

    RechargeSuccessClickListener(RechargeSucessActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.finish();
    }
}
