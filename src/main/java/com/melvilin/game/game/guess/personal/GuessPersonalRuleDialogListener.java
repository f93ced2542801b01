/*
 * Bridges the rule dialog to the fragment's listener. Confirming calls onRuleConfirmed() if a
 * listener is attached, and reading the content does nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.PersonRuleDialog;

class GuessPersonalRuleDialogListener implements PersonRuleDialog.PersonRuleListener {
    final GuessPersonalFragment fragment;

    GuessPersonalRuleDialogListener(GuessPersonalFragment fragment) {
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
