/*
 * Handles the exchange dialog's cancel button: calls the callback's onCancel when one is set, then
 * dismisses the dialog whether or not a callback exists.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 取消按钮点击监听
 */
class ExchangeCancelClickListener implements View.OnClickListener {

    final ExchangeGoldDialog exchangeDialog;

    ExchangeCancelClickListener(ExchangeGoldDialog exchangeDialog) {
        this.exchangeDialog = exchangeDialog;
    }

    @Override
    public void onClick(View v) {
        if (null != exchangeDialog.callback) {
            exchangeDialog.callback.onCancel();
        }
        exchangeDialog.dismiss();
    }
}
