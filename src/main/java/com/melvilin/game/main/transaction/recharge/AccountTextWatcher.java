package com.melvilin.game.main.transaction.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Turns the typed "other" amount into the presenter's amount and shows the gold it buys, the same
 * way a picked preset amount does. Empty or unreadable text counts as 0.
 */
class AccountTextWatcher implements TextWatcher {
    final RechargeActivityPresenter presenter;

    AccountTextWatcher(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        try {
            presenter.amount = TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            presenter.amount = 0;
        }
        presenter.diamondCount = presenter.calculateDiamondCount();
        ((RechargeActivityView) presenter.viewDelegate).setDiamondCount(presenter.diamondCount);
        ((RechargeActivityView) presenter.viewDelegate).setGiveText(presenter.diamondCount - presenter.giveCount, presenter.giveCount);
    }
}
