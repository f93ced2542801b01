package com.melvilin.game.util;

import android.app.Activity;
import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.login.RegistActivityPersenter;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

/**
 * Opens the login or registration screen, either directly or after a confirm dialog, and each
 * start attaches the same two extras: NO_TO_HOME_EXTRA and the caller's "from" tag.
 */
public class LoginNavigator {
    private static final boolean FLAG_ENABLED = false;
    public static final String NO_TO_HOME_EXTRA = "sNoToHome";

    public static void startLogin(Activity activity, String from) {
        startLoginActivity(activity, from);
    }

    public static void showLoginDialog(Activity activity, String from) {
        // Confirming runs LoginDialogListener, which calls startLoginActivity with this same
        // activity and tag.
        ConfirmDialog2 dialog = new ConfirmDialog2(activity, new LoginDialogListener(activity, from));
        dialog.show();
        dialog.setTitle(R.string.home_nagigationView_login_tips_title);
        dialog.setMessage(R.string.home_nagigationView_no_login);
    }

    public static void startLoginActivity(Activity context, String from) {
        Intent intent = new Intent(context, LoginActivityPersenter.class);
        // startRegistActivity sets the same two extras, so a change to either key should be made
        // in both methods.
        intent.putExtra(NO_TO_HOME_EXTRA, NO_TO_HOME_EXTRA);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void startRegistActivity(Activity context, String from) {
        Intent intent = new Intent(context, RegistActivityPersenter.class);
        intent.putExtra(NO_TO_HOME_EXTRA, NO_TO_HOME_EXTRA);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
