/*
 * Handles the security-code response for BindPhoneActivityPresenter. A 200 response code shows and
 * logs the server message. Any other code undoes the lock set up by onSendCodeClick and shows the
 * message.
 */
package com.melvilin.game.main.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

class SendCodeCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final BindPhoneActivityPresenter presenter;

    SendCodeCallback(BindPhoneActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response raw) {
        final int CODE_SUCCESS = 200;//成功
        if (response.code == CODE_SUCCESS) {
            presenter.viewDelegate.showToast(response.msg);
            com.orhanobut.logger.Logger.d(response.msg);
        } else {
            // 计时器取消
            presenter.countDownButton.cancel();

            // 恢复输入框状态和获取验证码按钮文字
            presenter.viewDelegate.getPhoneEdit().setEnabled(true);
            // Writes the same text that BindPhoneFinishListener restores when the countdown runs
            // out, so the button looks the same either way.
            presenter.viewDelegate.getSendCodeButton().setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            presenter.viewDelegate.showToast(response.msg);
        }
    }
}
