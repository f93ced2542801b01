/*
 * Handles a delete-binding request for the account manager presenter. Success reloads the account
 * list, a failed reply shows the server's own message, and a transport failure that has a raw
 * response shows the mapped status text.
 */
package com.melvilin.game.main.account;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * Callback for deleting a binding; the loading dialog spans a(request) to a(response, e).
 */
class DeleteBindingCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountManagerActivityPresenter presenter ;

    DeleteBindingCallback(AccountManagerActivityPresenter presenter){
        this.presenter = presenter ;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_delete_binding);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        // Unlike UnbindCallback, a non-200 code shows response.msg as sent rather than a
        // ResponseMessages text.
        if (response.code == 200){
            presenter.loadAccounts(true);
        }else{
            ((AccountManagerView) presenter.viewDelegate).showToast(response.msg);
        }
    }

    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        // With no raw response there is no status to report, so no toast appears.
        if (rawResponse != null) {
            ((AccountManagerView) presenter.viewDelegate).showToast(ResponseMessages.getMessage(rawResponse.code()));
        }
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
