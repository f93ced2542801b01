/*
 * Its overrides call super where shown, then show a loading dialog or hide it again. A code-200
 * reply opens the guess circuit view and any other code toasts a server-busy message. The
 * call-failure override toasts a network error message.
 */
package com.melvilin.game.main;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class ServerCheckCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final MainActivityPresenter presenter;

    ServerCheckCallback(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show3(presenter, "加载中...");
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        // Only code 200 opens the circuit; any other code, e.g. 500, only shows the toast.
        if (response.code == 200) {
            presenter.viewDelegate.openGuessCircuit();
        } else {
            presenter.viewDelegate.showToast("服务器开小差,请稍后再试!");
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        presenter.viewDelegate.showToast("网络连接失败,请检查网络连接设备!");
    }

    @Override
    public void a(BaseResponse<ErrorResponse> responseBeanBaseResponse, Exception e) {
        super.a(responseBeanBaseResponse, e);
        // hideLoading closes the dialog opened by show3 in the request override.
        LoadingDialog.hideLoading();
    }
}
