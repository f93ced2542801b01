/*
 * Finishes the registration presenter when a register_close_activity broadcast arrives. Both login
 * callbacks send this action after a successful login. Other actions are ignored.
 */
package com.melvilin.game.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/***  Describe: 关闭注册界面的广播接收器 */

class RegistCloseReceiver extends BroadcastReceiver {

    final RegistActivityPersenter presenter;

    RegistCloseReceiver(RegistActivityPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("register_close_activity")) {
            presenter.finish();
        }
    }
}
