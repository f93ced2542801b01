/*
 * Handles the server's reply to RegistPanel.sendVerifyCode. Success and general failures are
 * passed to the view, while code 415 resets the send-code controls on the panel.
 */
package com.melvilin.game.login;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.ReguestResulet;
import com.melvilin.game.util.ToastUtil;

/**
 * 发送验证码回调
 */

class SendCodeCallback extends BeanCallback<BaseResponse<ReguestResulet>> {
    final RegistPanel registPanel;

    SendCodeCallback(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void a(BaseResponse<ReguestResulet> baseResponse, Call call, Response raw) {
        com.orhanobut.logger.Logger.d(baseResponse.msg);
        if (baseResponse.code == 200) {
            if (registPanel.view != null)
                registPanel.view.showSendCodeSuccess();
        } else if (baseResponse.code == 415) {
            // For code 415 the countdown is cancelled, phone entry is unlocked and the button
            // label is restored, so a new code can be requested without waiting for the countdown.
            // The button is re-enabled here only when a countdown exists.
            if (registPanel.countDownButton != null) {
                registPanel.countDownButton.cancel();
                registPanel.sendCodeButton.setEnabled(true);
            }
            registPanel.phoneEdit.setEnabled(true);
            registPanel.sendCodeButton.setText("获取验证码");
            ToastUtil.show(registPanel.context, baseResponse.msg);

        } else {
            if (registPanel.view != null)
                registPanel.view.onCodeSent(baseResponse.code, baseResponse.msg);
        }
    }
}
