/*
 * Handles a tap on the send-code button. It locks the phone field, creates a fresh countdown from
 * 120 on the send-code button, sends the request and starts counting. SendCodeCountdownListener
 * unlocks the field again when the countdown ends.
 */
package com.melvilin.game.login;

import android.view.View;

import com.melvilin.game.widgets.countdown.CountDownButton;

/**
 * 点击发送验证码
 */

class SendCodeClickListener implements View.OnClickListener {
    final RegistPanel registPanel;

    SendCodeClickListener(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void onClick(View v) {
        registPanel.phoneEdit.setEnabled(false);
        registPanel.countDownButton = new CountDownButton(registPanel.sendCodeButton,
                "", "秒后可以重发", 120, 1);
        registPanel.sendVerifyCode();
        registPanel.countDownButton.start();
        registPanel.countDownButton.setOnFinishListener(new SendCodeCountdownListener(this));
    }
}
