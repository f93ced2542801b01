/*
 * Receiver that BaseToolbarActivityPresenter registers to map login broadcast actions onto its
 * hooks.
 */
package com.melvilin.game.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ToolbarReceiver extends BroadcastReceiver {
    final BaseToolbarActivityPresenter presenter;

    ToolbarReceiver(BaseToolbarActivityPresenter baseToolbarActivityPresenter) {
        this.presenter = baseToolbarActivityPresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Login, register and auto-login are all handled the same way: onLogin runs first, then
        // onLoginFinished.
        if ("login_user_login".equals(action) ||
                "login_user_register".equals(action) ||
                "login_user_auto_login".equals(action)) {
            presenter.onLogin();
            presenter.onLoginFinished();
        }else if ("login_user_quit".equals(action)){//退出
            // On quit the socket service is stopped before the subclass's onQuit runs. Any other
            // action is ignored.
            presenter.stopSocketService();
            presenter.onQuit();
        }
    }
}
