/*
 * Keeps the exchange dialog's amount in step with the input field: each edit is parsed, checked
 * against the current type's limit, and either accepted or replaced by the last accepted amount;
 * total is then recomputed and shown.
 */
package com.melvilin.game.widgets.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ExchangeAmountWatcher implements TextWatcher {

    final ExchangeGoldDialog exchangeDialog;

    ExchangeAmountWatcher(ExchangeGoldDialog exchangeDialog) {
        this.exchangeDialog = exchangeDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (!TextUtils.isEmpty(content)) {
            int intputAmount;
            try {
                intputAmount = Integer.parseInt(content);
            } catch (NumberFormatException e) {
                // Text beyond the int range counts as over the limit.
                intputAmount = Integer.MAX_VALUE;
            }
            // 1 = 钻石, 2 = 荣誉点
            if (intputAmount > (exchangeDialog.currentType == 1 ? exchangeDialog.maxDiamonds : exchangeDialog.maxHonor)) {
                // E.g. limit 50, 12 accepted, 123 typed: the field reverts to 12 with the cursor
                // at the end; setText re-enters this watcher, which then accepts 12.
                exchangeDialog.amountInput.setText("" + exchangeDialog.amount);
                exchangeDialog.amountInput.setSelection(("" + exchangeDialog.amount).length());
            } else {
                exchangeDialog.amount = intputAmount;
            }
            // Normalizes text longer than its number, e.g. 007 becomes 7.
            if (content.length() > (exchangeDialog.amount+ "").length()) {
                exchangeDialog.amountInput.setText("" + exchangeDialog.amount);
                exchangeDialog.amountInput.setSelection((exchangeDialog.amount + "").length());
            }
        } else {
            // An empty field counts as 0, which isInputValid rejects.
            exchangeDialog.amount = 0;
        }
        exchangeDialog.updateTotal();
        exchangeDialog.totalView.setText("" + exchangeDialog.total);
    }
}
