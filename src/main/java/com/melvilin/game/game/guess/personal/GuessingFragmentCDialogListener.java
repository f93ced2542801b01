/*
 * Confirm dialog listener whose confirm calls closeGuess() on the presenter held by the given
 * GuessEndFragmentCallback. Cancel does nothing.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class GuessingFragmentCDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessEndFragmentCallback fragment;

    GuessingFragmentCDialogListener(GuessEndFragmentCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.presenter.closeGuess();
    }

    @Override
    public void onCancel() {
    }
}
