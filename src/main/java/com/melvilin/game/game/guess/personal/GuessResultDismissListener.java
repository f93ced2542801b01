/*
 * When a dialog is dismissed, hides the QR code container on the presenter's view delegate, which
 * must be a GuessResultFragmentPresenter2 for the cast to succeed.
 */
package com.melvilin.game.game.guess.personal;

import android.content.DialogInterface;

class GuessResultDismissListener implements DialogInterface.OnDismissListener {

    final GuessResultFragmentPresenter presenter;

    GuessResultDismissListener(GuessResultFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ((GuessResultFragmentPresenter2) presenter.viewDelegate).hideQrCodeOnDismiss();
    }
}
