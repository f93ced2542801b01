/*
 * Switches the exchange dialog to honor points when that row is tapped: checks the honor box,
 * swaps hint and label, and resets amount and total to 0 so no diamond entry carries over.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

/**
 * 荣誉点选项点击监听
 */
class HonorOptionClickListener implements View.OnClickListener {

    final ExchangeGoldDialog exchangeDialog;

    HonorOptionClickListener(ExchangeGoldDialog exchangeDialog) {
        this.exchangeDialog = exchangeDialog;
    }

    @Override
    public void onClick(View v) {
        // 2 = 荣誉点
        exchangeDialog.currentType = 2;
        exchangeDialog.diamondsBox.setChecked(false);
        exchangeDialog.honorBox.setChecked(true);
        exchangeDialog.updateHint();
        exchangeDialog.updateLabel();
        exchangeDialog.total = 0;
        exchangeDialog.amount = 0;
        exchangeDialog.totalView.setText("" + exchangeDialog.total);
    }
}
