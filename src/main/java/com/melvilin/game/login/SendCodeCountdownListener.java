/*
 * When the send-code countdown ends, it unlocks the phone field and restores the button label. It
 * reaches the panel through the click listener that created it.
 */
package com.melvilin.game.login;

import com.melvilin.game.widgets.countdown.CountDownButton;

class SendCodeCountdownListener implements CountDownButton.OnFinishListener {
    final SendCodeClickListener clickListener;

    SendCodeCountdownListener(SendCodeClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onFinish() {
        clickListener.registPanel.phoneEdit.setEnabled(true);
        clickListener.registPanel.sendCodeButton.setText("获取验证码");
    }
}
