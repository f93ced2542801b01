package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class PersonDialogListenerC implements ConfirmDialog2.ConfirmDialogListener {
    final GuessPersonFragment fragment;

    PersonDialogListenerC(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirm lets the bet listener check whether honour covers the missing gold, only when one
     * is attached; otherwise the click is dropped.
     */
    @Override
    public void onConfirm() {
        if (fragment.betActionListener != null) {
            fragment.betActionListener.onCheckGold();
        }
    }

    @Override
    public void onCancel() {
    }
}
