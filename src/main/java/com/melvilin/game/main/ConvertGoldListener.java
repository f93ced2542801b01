/*
 * Connects the exchange-gold dialog to MainLeftFragmentPresenter. Confirming forwards the type,
 * amount and gold count to its static convertGold bridge. Cancelling does nothing.
 */
package com.melvilin.game.main;

import com.melvilin.game.widgets.dialog.ExchangeGoldDialog;

class ConvertGoldListener implements ExchangeGoldDialog.ExchangeCallback {

    final MainLeftFragmentPresenter presenter;

    ConvertGoldListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm(int convertType, int convertNum, int goldNum) {
        // 请求兑换
        MainLeftFragmentPresenter.convertGold(presenter, convertType, convertNum, goldNum);
    }

    @Override
    public void onCancel() {

    }
}
