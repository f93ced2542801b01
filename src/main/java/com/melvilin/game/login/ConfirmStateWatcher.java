package com.melvilin.game.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the code and password fields of the retrieve screen: each change re-checks whether the
 * confirm button may be enabled.
 */
class ConfirmStateWatcher implements TextWatcher {
    final RetrievePwdActivityPresenter presenter;

    ConfirmStateWatcher(RetrievePwdActivityPresenter presenter) {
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
        presenter.updateConfirmState();
    }
}
