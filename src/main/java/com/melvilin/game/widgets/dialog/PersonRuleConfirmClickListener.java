/*
 * Handles the confirm tap on the rule dialog. It calls the listener's onConfirm when a listener is
 * set, then always dismisses the dialog.
 */
package com.melvilin.game.widgets.dialog;

import android.view.View;

class PersonRuleConfirmClickListener implements View.OnClickListener {


    final PersonRuleDialog dialog;

    PersonRuleConfirmClickListener(PersonRuleDialog personRuleDialog) {
        this.dialog = personRuleDialog;
    }


    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
        dialog.dismiss();
    }
}
