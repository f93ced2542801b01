/*
 * Handler for the register button. When RegistPanel.validateInput passes, it cancels any running
 * send-code countdown and submits the registration. On failure, validateInput has already shown
 * the reason to the view.
 */
package com.melvilin.game.login;

import android.view.View;

/***
 * Describe: 点击注册，校验通过后停止倒计时并提交注册
 */


class RegistClickListener implements View.OnClickListener {
    final RegistPanel registPanel;

    RegistClickListener(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void onClick(View v) {
        if (registPanel.validateInput()) {
            if (registPanel.countDownButton != null) {
                registPanel.countDownButton.cancel();
            }
            registPanel.submitRegister();
        }
    }
}
