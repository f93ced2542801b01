package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class PersonDialogListenerE implements ConfirmDialog2.ConfirmDialogListener {
    final GuessPersonFragment fragment;

    PersonDialogListenerE(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Confirm places the bet only when a bet listener is attached; otherwise the click is
        // dropped.
        if (fragment.betActionListener != null) {
            fragment.betActionListener.onBetConfirmed();
        }
    }

    @Override
    public void onCancel() {
    }
}
