package com.melvilin.game.game.guess.personal;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

class PersonDialogListenerE implements ConfirmDialog2.ConfirmDialogListener {
    final GuessPersonFragment fragment;

    PersonDialogListenerE(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Confirm retries only when a presenter is attached; otherwise the click is dropped.
        if (fragment.presenter != null) {
            fragment.presenter.onRetryClick();
        }
    }

    @Override
    public void onCancel() {
    }
}
