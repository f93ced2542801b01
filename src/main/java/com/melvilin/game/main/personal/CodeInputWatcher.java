/*
 * Passes each finished edit of the verification code field to the presenter, which decides whether
 * the confirm button is enabled. The before-change and on-change hooks are left empty.
 */
package com.melvilin.game.main.personal;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the verification code field and lets the presenter update the confirm button.
 */
class CodeInputWatcher implements TextWatcher {
    final BindPhoneActivityPresenter presenter;

    CodeInputWatcher(BindPhoneActivityPresenter bindPhoneActivityPresenter) {
        this.presenter = bindPhoneActivityPresenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, deletions down to an empty field included. The Editable is not
        // handed over, so the presenter must read any text it needs itself.
        presenter.updateConfirmState();
    }
}
