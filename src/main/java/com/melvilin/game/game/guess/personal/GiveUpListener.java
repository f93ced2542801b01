/*
 * Confirm-dialog listener for giving up a bet: confirming calls presenter.cancelQuiz, and
 * cancelling does nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class GiveUpListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessingActivityPresenter presenter;

    GiveUpListener(GuessingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.cancelQuiz();
    }

    @Override
    public void onCancel() {
    }
}
