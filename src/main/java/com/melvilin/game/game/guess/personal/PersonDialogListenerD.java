package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class PersonDialogListenerD implements ConfirmDialog2.ConfirmDialogListener {
    final GuessPersonFragment fragment;

    PersonDialogListenerD(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Confirm starts a recharge only when a bet listener is attached; otherwise the click is
        // dropped.
        if (fragment.betActionListener != null) {
            fragment.betActionListener.onRecharge();
        }
    }

    @Override
    public void onCancel() {
    }
}
