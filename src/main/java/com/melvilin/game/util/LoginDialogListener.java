package com.melvilin.game.util;

import android.app.Activity;

import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Dialog callback that opens the login screen on confirm, passing along the activity and source
 * tag given at construction; cancel does nothing.
 */
final class LoginDialogListener implements ConfirmDialog2.ConfirmDialogListener {
    final Activity activity;
    final String from;

    LoginDialogListener(Activity context, String from) {
        this.activity = context;
        this.from = from;
    }

    @Override
    public void onConfirm() {
        LoginNavigator.startLoginActivity(this.activity, this.from);
    }

    @Override
    public void onCancel() {
    }
}
