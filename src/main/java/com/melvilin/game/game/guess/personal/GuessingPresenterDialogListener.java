package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Confirm dialog listener whose confirm submits the guess directly; cancel is a no-op.
 */
class GuessingPresenterDialogListener implements ConfirmDialog2.ConfirmDialogListener {

    final GuessingFragmentPresenter presenter;

    GuessingPresenterDialogListener(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.submitGuess();
    }

    @Override
    public void onCancel() {

    }
}
