/*
 * Keeps the left panel in step with login, register, logout, avatar and sign-in broadcasts by
 * calling into MainLeftFragmentPresenter. On login or register it first attaches the presenter's
 * socket listener to SocketClient's push handler, then runs onLoggedIn.
 */
package com.melvilin.game.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.socket.SocketClient;

class MainLeftReceiver extends BroadcastReceiver {
    final MainLeftFragmentPresenter presenter;

    MainLeftReceiver(MainLeftFragmentPresenter leftFragment) {
        presenter = leftFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("login_user_login") || action.equals("login_user_register")) {
            // The hasListener check keeps repeated login broadcasts from registering the listener
            // twice.
            if (!SocketClient.getInstance().getPushHandler().hasListener(presenter.socketListener)) {
                SocketClient.getInstance().getPushHandler().addListener(presenter.socketListener);
            }
            presenter.onLoggedIn();
        } else if (action.equals("avatar_changed")) {
            presenter.resetUserView();
        } else if (action.equals("login_user_quit")) {
            presenter.onLoggedOut();
        } else if (action.equals("signin_signin_finished")) {
            ((MainLeftDelegate) presenter.viewDelegate).setSigninText(R.string.home_nagigationView_signin);
            // After sign-in finishes, the button is set to the sign-in label and user info
            // reloads; loadUserInfo is static and takes the presenter explicitly.
            MainLeftFragmentPresenter.loadUserInfo(presenter, false);
        }
    }
}
