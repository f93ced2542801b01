/*
 * Passes every edit of the password fields to the activity so that it can recheck the confirm
 * button. Only afterTextChanged does any work.
 */
package com.melvilin.game.main.personal;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * One instance watches all three password fields and refreshes the confirm button.
 */
class ModPwdTextWatcher implements TextWatcher {
    final ModPwdActivity view;

    ModPwdTextWatcher(ModPwdActivity view) {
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
        // No field or text is passed, so one shared instance works for every field, and the
        // activity rechecks all of them each time.
        view.updateConfirmButton();
    }
}
