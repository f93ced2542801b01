/*
 * Handles the outcome of a gold-conversion request for MainLeftFragmentPresenter. One override
 * shows a loading dialog, another hides it, a third reads the response body, and a fourth handles
 * failed calls. On code 200 it copies the returned diamond and gold counts into
 * SessionCache.userInfo.wealth and passes them to MainLeftDelegate.updateWealth. Otherwise it
 * toasts either the server's msg or a text from getConvertErrorMessage. convertType is fixed at
 * construction and only changes which failure text appears.
 */
package com.melvilin.game.main;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.ConvertGoldRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class ConvertGoldCallback extends BeanCallback<BaseResponse<ConvertGoldRespBean>> {
    final MainLeftFragmentPresenter presenter;
    final int convertType;

    ConvertGoldCallback(MainLeftFragmentPresenter presenter, int convertType) {
        this.presenter = presenter;
        this.convertType = convertType;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // Opens the loading dialog that the override taking a body and an exception closes through
        // hideLoading.
        LoadingDialog.show2(this.presenter.getActivity(), R.string.dialog_convert_gold_requesting);
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<ConvertGoldRespBean> BaseResponse,
            @android.support.annotation.Nullable Exception e) {
        super.a(BaseResponse, e);
        // Called unconditionally in this override, so the dialog is closed whether a body or an
        // exception arrived.
        LoadingDialog.hideLoading();
    }

    @Override
    public void a(BaseResponse<ConvertGoldRespBean> responseBody, Call call, Response response) {
        // Only code 200 counts as success; any other code, even one that comes with a body, takes
        // the error branch.
        if (responseBody.code == 200) {
            // 兑换成功
            ((MainLeftDelegate) this.presenter.viewDelegate).showToast("兑换成功");
            // 更新钻石和金币的个数
            if (responseBody.t != null) {
                // With no cached user or wealth the new counts are dropped and the view is not
                // updated, although the success toast has already shown.
                if (SessionCache.userInfo != null && SessionCache.userInfo.wealth != null) {
                    // Example: a body with diamond 5 and gold 12000 sets Diamond to 5 and
                    // WealthNumber to 12000, then updateWealth(5, 12000) is called, diamond first.
                    SessionCache.userInfo.wealth.Diamond = responseBody.t.diamond;
                    SessionCache.userInfo.wealth.WealthNumber = responseBody.t.gold;

                    ((MainLeftDelegate) this.presenter.viewDelegate).updateWealth(
                            SessionCache.userInfo.wealth.Diamond,
                            SessionCache.userInfo.wealth.WealthNumber);
                }
            }
        } else {
            // With no payload the text is looked up from the code through getConvertErrorMessage;
            // with a payload the server's msg is shown instead.
            if (responseBody.t == null) {
                ((MainLeftDelegate) this.presenter.viewDelegate)
                        .showToast(this.presenter.getConvertErrorMessage(responseBody.code));
            } else {
                ((MainLeftDelegate) this.presenter.viewDelegate).showToast(responseBody.msg);
            }
        }
    }

    @Override
    public void a(Call call, Response response, Exception exception) {
        super.a(call, response, exception);
        // Type 1 shows response.message() as it is; other types map response.code() through
        // getConvertErrorMessage. With no response, its general failure text shows.
        if (response == null) {
            ((MainLeftDelegate) this.presenter.viewDelegate).showToast(this.presenter.getConvertErrorMessage(0));
        } else if (this.convertType == 1) {
            ((MainLeftDelegate) this.presenter.viewDelegate).showToast(response.message());
        } else {
            ((MainLeftDelegate) this.presenter.viewDelegate).showToast(
                    this.presenter.getConvertErrorMessage(response.code()));
        }
    }
}
