/*
 * Forwards a tap on the back-to-login link to the panel's RegistListener through toLogin.
 */
package com.melvilin.game.login;

import android.view.View;

/**
 * 返回登录
 */

class LoginLinkClickListener implements View.OnClickListener {
    final RegistPanel registPanel;

    LoginLinkClickListener(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void onClick(View v) {// 再去登录
        registPanel.view.toLogin();
    }
}
