/*
 * Logs the action of each broadcast it gets, and for "wxpay_success_recharge" resets the
 * presenter's query count and starts an order query.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RechargePaySuccessReceiver extends BroadcastReceiver {
    final RechargeActivityPresenter presenter;

    RechargePaySuccessReceiver(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        com.orhanobut.logger.Logger.d(intent.getAction());
        // equals is called on getAction(), so a broadcast received here must carry an action.
        if (intent.getAction().equals("wxpay_success_recharge")) {
            // The count is reset before queryOrder so that checks for this payment start from
            // zero.
            presenter.queryCount = 0;
            presenter.queryOrder();
        }
    }
}
