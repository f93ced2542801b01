package com.melvilin.game.game.guess.friend;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the entered gold in savedMode, which submitBet sends, and shows the profit preview as the
 * amount times the odds, truncated toward zero.
 */
class GoldInputWatcher implements TextWatcher {
    final GuessBettingView view;

    GoldInputWatcher(GuessBettingView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString().trim();
        try {
            view.amount = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            view.amount = 0;
        }
        view.savedMode = view.amount;
        view.rateText.setText((int) (view.amount * view.oddsValue) + "");
    }
}
