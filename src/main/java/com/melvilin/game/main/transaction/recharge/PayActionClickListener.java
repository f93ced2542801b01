/*
 * Forwards each click on the views it is set on to the presenter's handleClick by view id.
 */
package com.melvilin.game.main.transaction.recharge;

import android.view.View;

class PayActionClickListener implements View.OnClickListener {
    final RechargeActivityPresenter presenter;
    PayActionClickListener(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) { presenter.handleClick(v.getId()); }
}
