/*
 * Listener for the settlement confirm dialog. Confirming reaches through the callback's presenter
 * to confirmGuess(), and cancelling does nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class GuessEndDialogListener implements ConfirmDialog2.ConfirmDialogListener {

    final GuessEndResponseCallback presenter;

    GuessEndDialogListener(GuessEndResponseCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.presenter.confirmGuess();
    }

    @Override
    public void onCancel() {

    }
}
