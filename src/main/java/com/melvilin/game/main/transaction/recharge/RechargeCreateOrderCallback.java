/*
 * Handles the server's reply to an order creation. A dialog appears on start. A reply with code
 * 200, a body and a non-empty payInfo is passed to presenter.launchAlipay, and anything else shows
 * the server message as a toast. The loading dialog is hidden in the final callback.
 */
package com.melvilin.game.main.transaction.recharge;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.RechargeCreateOrderRespBean;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class RechargeCreateOrderCallback extends BeanCallback<BaseResponse<RechargeCreateOrderRespBean>> {
    final RechargeActivityPresenter presenter;

    RechargeCreateOrderCallback(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        if (!presenter.isFinishing()) {
            LoadingDialog.show2(presenter, R.string.dialog_create_ording);
        }
    }

    @Override
    public void a(BaseResponse<RechargeCreateOrderRespBean> response, Call call, Response rawResponse) {
        // Both sides of & are always evaluated, and success needs code 200 and a body; for
        // example, code 200 with a null t gives false and leads to the toast.
        boolean success = response.code == 200 & response.t != null;
        // success is checked first, so response.t is non-null by the time payInfo is read.
        if (success && !TextUtils.isEmpty(response.t.payInfo)) {
            presenter.launchAlipay(response.t);
        } else {
            ((RechargeActivityView) presenter.viewDelegate).showToast(response.msg);
        }
    }

    @Override
    public void a(@Nullable BaseResponse<RechargeCreateOrderRespBean> response, @Nullable Exception e) {
        super.a(response, e);
        // Closes the dialog opened at start once the base handling has run.
        LoadingDialog.hideLoading();
    }
}
