/*
 * Handles the result of a bind or edit request for BandAliPayActivityPresenter. One override shows
 * a binding loading dialog, and another hides it after the parent's handling. The response
 * override closes the screen with RESULT_OK on code 200, or shows the server message otherwise.
 */
package com.melvilin.game.main.transaction.collect;

import android.app.Activity;
import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class BindAlipayCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final BandAliPayActivityPresenter presenter;

    BindAlipayCallback(BandAliPayActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_binding);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> body, Call call, Response response) {
        // Any code other than 200 is shown as the server's msg text, and the screen stays open.
        if (body.code == 200) {
            presenter.viewDelegate.showToastRes(R.string.collect_bind_ok);
            presenter.setResult(Activity.RESULT_OK);
            presenter.finish();
        } else {
            presenter.viewDelegate.showToast(body.msg);
        }
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> body, @Nullable Exception e) {
        super.a(body, e);
        LoadingDialog.hideLoading();
    }

}
