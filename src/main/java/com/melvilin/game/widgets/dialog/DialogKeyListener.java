/*
 * Consumes back key events whose repeat count is zero, so the rule dialog's own back handling
 * never sees them; other keys and repeated events pass through.
 */
package com.melvilin.game.widgets.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final PersonRuleDialog dialog;

    DialogKeyListener(PersonRuleDialog personRuleDialog) {
        this.dialog = personRuleDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
    }
}
