/*
 * Passes the rule dialog's confirm on to the GuessPersonFragment's listener as onRuleConfirmed(),
 * and skips it when no listener is attached. Reading the content triggers nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.PersonRuleDialog;

class PersonRuleDialogListener implements PersonRuleDialog.PersonRuleListener {
    final GuessPersonFragment fragment;

    PersonRuleDialogListener(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentRead() {

    }

    @Override
    public void onConfirm() {
        if (fragment.listener != null) {
            fragment.listener.onRuleConfirmed();
        }
    }
}
