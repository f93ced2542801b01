/*
 * Handles the server's reply to an order creation whose result goes to presenter.launchWechatPay.
 * Unlike the Alipay callback, code 200 with a body is enough, with no payInfo test, and the start
 * dialog is shown without a finishing check. Failures show the server message as a toast, and the
 * dialog is hidden at the end.
 */
package com.melvilin.game.main.transaction.recharge;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.RechargeCreateOrderRespBean;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class RechargeOrderCallback extends BeanCallback<BaseResponse<RechargeCreateOrderRespBean>> {

    final RechargeActivityPresenter presenter;

    RechargeOrderCallback(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_create_ording);
    }

    @Override
    public void a(BaseResponse<RechargeCreateOrderRespBean> response, Call call, Response rawResponse) {
        // Both code 200 and a non-null body are required; for example, a 500 reply or a missing t
        // shows response.msg.
        boolean success = response.code == 200 & response.t != null;
        if (success) {
            presenter.launchWechatPay(response.t);
        } else {
            ((RechargeActivityView) presenter.viewDelegate).showToast(response.msg);
        }
    }

    @Override
    public void a(@Nullable BaseResponse<RechargeCreateOrderRespBean> response, @Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
