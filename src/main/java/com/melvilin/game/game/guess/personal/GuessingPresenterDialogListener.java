package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Listener of the give-up dialog: confirm cancels the guess; cancel is a no-op.
 */
class GuessingPresenterDialogListener implements ConfirmDialog2.ConfirmDialogListener {

    final GuessingFragmentPresenter presenter;

    GuessingPresenterDialogListener(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.giveUpQuiz();
    }

    @Override
    public void onCancel() {

    }
}
