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
 * Handles the bind-id request; the loading dialog opened in a(request) is closed in
 * a(response, e) after either outcome.
 */
class AccountBindIdCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final AccountBindIdFragmentPresenter presenter ;

    AccountBindIdCallback(AccountBindIdFragmentPresenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter.getActivity() , R.string.dialog_binding);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        // Only 200 finishes the flow. 20063 and 20074 get fixed texts, and any other code is
        // mapped through ResponseMessages. The casts need presenter.getActivity() to be a
        // NewCreateAccountActivityPresenter and viewDelegate to be an AccountBindIdFragment.
        if (response.code == 200){
            ((NewCreateAccountActivityPresenter)presenter.getActivity()).finishWithResult();
        }else if (response.code == 20063){
            // account is already bound
            ((AccountBindIdFragment)presenter.viewDelegate).showToast((CharSequence) "该账号已经被绑定过");
        }else if (response.code == 20074){
            // account level is too low
            ((AccountBindIdFragment)presenter.viewDelegate).showToast((CharSequence) "请绑定等级为30级的英雄联盟账号！");
        }
        else{
            ((AccountBindIdFragment)presenter.viewDelegate).showToast((CharSequence) ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        // a 200 status still counts as a successful binding
        if(rawResponse == null){
            ((AccountBindIdFragment)presenter.viewDelegate).showToast((CharSequence) ResponseMessages.getMessage(0));
        }else if(rawResponse.code() == 200){
            ((NewCreateAccountActivityPresenter)presenter.getActivity()).finishWithResult();
        }else{
            ((AccountBindIdFragment)presenter.viewDelegate).showToast((CharSequence) ResponseMessages.getMessage(rawResponse.code()));
        }
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }

}
