/*
 * Reloads the friend list through the presenter whichever button the confirm dialog reports, so
 * confirming and cancelling lead to the same refresh.
 */
package com.melvilin.game.game.guess.friend;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class GuessFriendDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessFriendActivityPresenter presenter;

    GuessFriendDialogListener(GuessFriendActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirm() {
        presenter.loadFriends();
    }

    @Override
    public void onCancel() {
        presenter.loadFriends();
    }

}
