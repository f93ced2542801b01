package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Listener of the result-failure dialog: confirm closes the guess screen; cancel leaves everything
 * unchanged.
 */
class GuessingFragmentCDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final GuessEndFragmentCallback fragment;

    GuessingFragmentCDialogListener(GuessEndFragmentCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.presenter.getActivity().finish();
    }

    @Override
    public void onCancel() {
    }
}
