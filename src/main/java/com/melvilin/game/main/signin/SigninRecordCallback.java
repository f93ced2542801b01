/*
 * Handles the sign-in record response for SigninActivityPresenter. When the decoded code is 200 it
 * passes the body to showRecord, which also accepts a null body; otherwise it toasts the server
 * message.
 */
package com.melvilin.game.main.signin;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.SigninRecordRespBean;

class SigninRecordCallback extends BeanCallback<BaseResponse<SigninRecordRespBean>> {

    final SigninActivityPresenter presenter;

    SigninRecordCallback(final SigninActivityPresenter presenterIn) {
        this.presenter = presenterIn;
    }

    @Override
    public void a(BaseResponse<SigninRecordRespBean> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            presenter.viewDelegate.showRecord(response.t);
        } else {
            presenter.viewDelegate.showToast(response.msg);
        }
    }
}
