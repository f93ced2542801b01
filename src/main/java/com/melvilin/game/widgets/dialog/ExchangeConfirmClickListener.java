/*
 * Handles the exchange dialog's confirm button: only when isInputValid passes does it report type,
 * amount and total to the callback, if any, and dismiss; otherwise the toast from isInputValid
 * shows and the dialog stays open.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 确定按钮点击监听
 */
class ExchangeConfirmClickListener implements View.OnClickListener {

    final ExchangeGoldDialog exchangeDialog;

    ExchangeConfirmClickListener(ExchangeGoldDialog exchangeDialog) {
        this.exchangeDialog = exchangeDialog;
    }

    @Override
    public void onClick(View v) {
        if (exchangeDialog.isInputValid()) {
            if (null != exchangeDialog.callback)
                exchangeDialog.callback.onConfirm(exchangeDialog.currentType, exchangeDialog.amount, exchangeDialog.total);
            exchangeDialog.dismiss();
        }
    }
}
