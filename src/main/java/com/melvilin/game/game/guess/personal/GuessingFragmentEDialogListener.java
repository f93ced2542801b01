/*
 * Confirm dialog listener whose confirm stops the countdown on the view delegate of the
 * GuessEndFragmentCallback's presenter. Cancel leaves everything as it is.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class GuessingFragmentEDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessEndFragmentCallback fragment;

    GuessingFragmentEDialogListener(GuessEndFragmentCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.presenter.viewDelegate.stopCountdown();
    }

    @Override
    public void onCancel() {
    }
}
