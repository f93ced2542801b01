/*
 * Handles the reply to the password reset request made by RetrievePwdActivityPresenter. The
 * override that takes the request shows a loading dialog on the presenter. The one that takes a
 * nullable response and exception hides it, and the one that takes the parsed response acts on its
 * code.
 */
package com.melvilin.game.login;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class ResetPwdCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final RetrievePwdActivityPresenter presenter;

    ResetPwdCallback(RetrievePwdActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_loading_retirieving);

    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception
            e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response
            rawResponse) {
        // Code 200 shows success, logs the server message and closes the screen. Any other code
        // shows the server message and leaves the form open for another try.
        if (response.code == 200) {
            presenter.retrieveDelegate.showResetSuccess();
            com.orhanobut.logger.Logger.d(response.msg);
            presenter.finish();
        } else {//更新界面
            presenter.retrieveDelegate.showToast(response.msg);
        }
    }
}
