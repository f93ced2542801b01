/*
 * Handles the reply to the verification code request. On code 200 it shows and logs the server
 * message. On any other code it cancels the countdown, unlocks the account box, restores the
 * button text and shows the message, so the user can try again.
 */
package com.melvilin.game.login;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

class VcodeCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final RetrievePwdActivityPresenter presenter;

    VcodeCallback(RetrievePwdActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            presenter.retrieveDelegate.showToast(response.msg);
            com.orhanobut.logger.Logger.d(response.msg);
        } else {
            // onSendCodeClick sets countDownButton before it sends the request, so it is present
            // here.
            presenter.countDownButton.cancel();
            presenter.retrieveDelegate.getAccountEdt().setEnabled(true);
            presenter.retrieveDelegate.getCountdownButton().setText("获取验证码");
            presenter.retrieveDelegate.showToast(response.msg);
        }
    }
}
