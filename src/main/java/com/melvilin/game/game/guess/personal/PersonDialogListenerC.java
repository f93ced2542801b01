package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class PersonDialogListenerC implements ConfirmDialog2.ConfirmDialogListener {
    final GuessPersonFragment fragment;

    PersonDialogListenerC(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirm cancels through the presenter only when one is attached; otherwise the click is
     * dropped.
     */
    @Override
    public void onConfirm() {
        if (fragment.presenter != null) {
            fragment.presenter.onCancelClick();
        }
    }

    @Override
    public void onCancel() {
    }
}
