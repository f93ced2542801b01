/*
 * Listener for the activity's get-result-fail dialog: onCancel asks the presenter to request the
 * result again, while onConfirm does nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class ResultFailRetryListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessEndCallback parent;

    ResultFailRetryListener(GuessEndCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        parent.presenter.requestResult();
    }
}
