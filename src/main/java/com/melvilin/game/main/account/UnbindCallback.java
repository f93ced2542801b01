/*
 * Handles an unbind request for one binding; the loading dialog opens in a(request) and closes in
 * a(response, e). A 200 reply hands the bean's Id to the presenter's refreshWithout. Other codes,
 * and transport failures that have a raw response, show a ResponseMessages text.
 */
package com.melvilin.game.main.account;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class UnbindCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountManagerActivityPresenter presenter ;
    /**
     * The binding being removed, kept so the success path knows which Id to pass.
     */
    final AccountManagerRespBean.GameBindingInfoBean bean ;

    UnbindCallback(AccountManagerActivityPresenter presenter, AccountManagerRespBean.GameBindingInfoBean bean){
        this.presenter = presenter ;
        this.bean = bean ;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_binding);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200){
            presenter.refreshWithout(bean.Id);
        }else{
            ((AccountManagerView) presenter.viewDelegate).showToast(ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        // A null raw response leaves no status code to map, so no toast is shown.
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
