/*
 * Switches the exchange dialog to diamonds when the diamonds row is tapped: checks the diamonds
 * box, swaps hint and label, and resets amount and total to 0 so nothing carries over from honor
 * points.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 钻石选项点击监听
 */
class DiamondsOptionClickListener implements View.OnClickListener {

    final ExchangeGoldDialog exchangeDialog;

    DiamondsOptionClickListener(ExchangeGoldDialog exchangeDialog) {
        this.exchangeDialog = exchangeDialog;
    }

    @Override
    public void onClick(View v) {
        // 1 = 钻石
        exchangeDialog.currentType = 1;
        exchangeDialog.diamondsBox.setChecked(true);
        exchangeDialog.honorBox.setChecked(false);
        exchangeDialog.updateHint();
        exchangeDialog.updateLabel();
        exchangeDialog.total = 0;
        exchangeDialog.amount = 0;
        exchangeDialog.totalView.setText("" + exchangeDialog.total);
    }
}
