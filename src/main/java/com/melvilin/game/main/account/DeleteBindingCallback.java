package com.melvilin.game.main.account;

import android.support.annotation.aa;

import b.ay;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * Callback for deleting a binding; the loading dialog spans onStart to onFinish.
 */
class DeleteBindingCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountManagerActivityPresenter presenter ;

    DeleteBindingCallback(AccountManagerActivityPresenter presenter){
        this.presenter = presenter ;
    }

    @Override
    public void onStart(com.a.a.j.b_2 request) {
        super.onStart(request);
        LoadingDialog.show2(presenter, R.string.dialog_delete_binding);
    }

    @Override
    public void onSuccess(BaseResponse<ErrorResponse> response, b.k call, ay rawResponse) {
        if (response.code == 200){
            // Success reloads the account list through loadAccounts(true).
            presenter.loadAccounts(true);
        }else{
            ((AccountManagerView) presenter.viewDelegate).showToast(response.msg);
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
        // Closes the dialog after either outcome.
        LoadingDialog.hideLoading();
    }
}
