package com.melvilin.game.main.transaction.recharge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the "other" amount field a plain number: leading zeros are dropped, so "050" becomes "50".
 */
class MoneyTextWatcher implements TextWatcher {
    final RechargeActivityView view;

    MoneyTextWatcher(RechargeActivityView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 1 && s.charAt(0) == '0') {
            s.delete(0, 1);
        }
    }
}
