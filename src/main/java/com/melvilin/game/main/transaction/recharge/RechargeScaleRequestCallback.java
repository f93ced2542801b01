/*
 * Loads the recharge options. On code 200 with at least one currency scale, it stores the scales
 * on the presenter and shows the amount buttons. A 200 reply without scales shows the empty state.
 * Any other code, or a network failure, shows an error text looked up by HTTP status.
 */
package com.melvilin.game.main.transaction.recharge;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.RechargeGetScaleRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;

class RechargeScaleRequestCallback extends BeanCallback<BaseResponse<RechargeGetScaleRespBean>> {

    final RechargeActivityPresenter presenter;

    RechargeScaleRequestCallback(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<RechargeGetScaleRespBean> response, Call call, Response rawResponse) {
        // SessionCache.guessInfo is cleared on every reply that reaches this method, whatever its
        // code.
        SessionCache.guessInfo = null;

        if (response.code == 200) {
            if (response.t != null && response.t.currencyScales != null
                    && response.t.currencyScales.size() > 0) {
                presenter.currencyScales = response.t.currencyScales;
                ((RechargeActivityView) presenter.viewDelegate).setMoneyValues(response.t.appButton);
            } else {
                // 请求成功，但是返回结果是空的
                ((RechargeActivityView) presenter.viewDelegate).showEmpty();
            }
        } else {
            // The error text comes from the raw HTTP status, not from response.msg.
            String errMsg = ResponseMessages.getMessage(rawResponse.code());
            ((RechargeActivityView) presenter.viewDelegate).showNetError(errMsg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // With no raw response, status 0 is used to pick the message.
        String errMsg = ResponseMessages.getMessage(response != null ? response.code() : 0);
        ((RechargeActivityView) presenter.viewDelegate).showNetError(errMsg);
    }

}
