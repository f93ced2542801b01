/*
 * Runnable that only blocks its own thread through SystemClock.sleep and then returns, holding the
 * LoginCallback2 that started it.
 */
package com.melvilin.game.socket;

import android.os.SystemClock;

class LoginDelayTask implements Runnable {
    final LoginCallback2 loginCallback;

    LoginDelayTask(LoginCallback2 callback) {
        this.loginCallback = callback;
    }

    @Override
    public void run() {
        SystemClock.sleep(3000L);  // 3s
    }
}
