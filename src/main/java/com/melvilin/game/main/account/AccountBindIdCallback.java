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
 * Handles the bind-id request; the loading dialog opened in onStart is closed in onFinish after
 * either outcome.
 */
class AccountBindIdCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountBindIdFragmentPresenter presenter ;

    AccountBindIdCallback(AccountBindIdFragmentPresenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void onStart(com.a.a.j.b_2 request) {
        super.onStart(request);
        LoadingDialog.show2(presenter.r() , R.string.dialog_binding);
    }

    @Override
    public void onSuccess(BaseResponse<ErrorResponse> response, b.k call, ay rawResponse) {
        // Only 200 finishes the flow. 20063 and 20074 get fixed texts, and any other code is
        // mapped through ResponseMessages. The casts need presenter.r() to be a
        // NewCreateAccountActivityPresenter and fragmentDelegate to be an AccountBindIdFragment.
        if (response.code == 200){
            ((NewCreateAccountActivityPresenter)presenter.r()).finishWithResult();
        }else if (response.code == 20063){
            // account is already bound
            ((AccountBindIdFragment)presenter.fragmentDelegate).showToast((CharSequence) "该账号已经被绑定过");
        }else if (response.code == 20074){
            // account level is too low
            ((AccountBindIdFragment)presenter.fragmentDelegate).showToast((CharSequence) "请绑定等级为30级的英雄联盟账号！");
        }
        else{
            ((AccountBindIdFragment)presenter.fragmentDelegate).showToast((CharSequence) ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void onError(b.k call, ay rawResponse, Exception e) {
        super.onError(call, rawResponse, e);
        // a 200 status still counts as a successful binding
        if(rawResponse.c() == 200){
            ((NewCreateAccountActivityPresenter)presenter.r()).finishWithResult();
        }else{
            ((AccountBindIdFragment)presenter.fragmentDelegate).showToast((CharSequence) ResponseMessages.getMessage(rawResponse.c()));
        }
    }

    @Override
    public void onFinish(@aa BaseResponse<ErrorResponse> response, @aa Exception e) {
        super.onFinish(response, e);
        LoadingDialog.hideLoading();
    }

}
