/*
 * Share result callback that hides the QR code container on the fragment view whichever way
 * sharing ends (success, cancel or failure), so the code shown for the snapshot is taken off
 * screen; the failure's throwable is not examined.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.base.share.ShareHandler;

class GuessResultShareCallback implements ShareHandler.ShareCallback {

    final GuessResultFragmentPresenter presenter;

    GuessResultShareCallback(GuessResultFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        ((GuessResultFragmentPresenter2) presenter.viewDelegate).hideQrCodeOnDismiss();
    }

    @Override
    public void onCancel() {
        ((GuessResultFragmentPresenter2) presenter.viewDelegate).hideQrCodeOnDismiss();

    }

    @Override
    public void onFailure(Throwable throwable) {
        ((GuessResultFragmentPresenter2) presenter.viewDelegate).hideQrCodeOnDismiss();
    }
}
