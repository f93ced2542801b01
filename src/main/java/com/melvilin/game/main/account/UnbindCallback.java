package com.melvilin.game.main.account;

import android.support.annotation.aa;

import b.ay;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * Callback for unbinding one account. It keeps the bean chosen in the dialog, so the result refers
 * to that entry.
 */
class UnbindCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountManagerActivityPresenter presenter ;
    final AccountManagerRespBean.GameBindingInfoBean bean ;

    UnbindCallback(AccountManagerActivityPresenter presenter, AccountManagerRespBean.GameBindingInfoBean bean){
        this.presenter = presenter ;
        this.bean = bean ;
    }

    @Override
    public void onStart(com.a.a.j.b_2 request) {
        super.onStart(request);
        LoadingDialog.show2(presenter, R.string.dialog_binding);
    }

    @Override
    public void onSuccess(BaseResponse<ErrorResponse> response, b.k call, ay rawResponse) {
        if (response.code == 200){
            // Uses the Id fixed at construction, so a list reloaded in between does not change
            // which entry is passed on.
            presenter.refreshWithout(bean.Id);
        }else{
            ((AccountManagerView) presenter.viewDelegate).showToast(ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void onError(b.k call, ay rawResponse, Exception e) {
        super.onError(call, rawResponse, e);
        ((AccountManagerView) presenter.viewDelegate).showToast(ResponseMessages.getMessage(rawResponse.c()));
    }

    @Override
    public void onFinish(@aa BaseResponse<ErrorResponse> response, @aa Exception e) {
        super.onFinish(response, e);
        LoadingDialog.hideLoading();
    }

}
