/*
 * Handles the reply to an order status check that carries no PayResult, as used by the presenter's
 * pollOrderStatus loop. A loading dialog appears when the request starts. A 200 reply opens the
 * success screen with the diamond count and closes the recharge screen, while any other reply or a
 * network failure calls pollOrderStatus again with a message.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.Intent;
import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class RechargeCheckResultCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final RechargeActivityPresenter presenter;

    RechargeCheckResultCallback(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // Unlike the order-check callback, this shows the dialog without first checking whether
        // the activity is finishing.
        LoadingDialog.show2(presenter, R.string.dialog_check_ording);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            // 跳转到充值成功界面
            Intent intent = new Intent(presenter, RechargeSucessActivityPresenter.class);
            intent.putExtra("gold", presenter.diamondCount);
            // The "from" extra carries the text of the main_tab_mine string resource.
            intent.putExtra("from", presenter.getString(R.string.main_tab_mine));
            presenter.startActivity(intent);
            presenter.finish();
        } else {
            // Any non-200 code keeps polling with the server message. Network failures below do
            // the same with the raw response's message, or the exception's when there is none.
            presenter.pollOrderStatus(response.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        presenter.pollOrderStatus(response != null ? response.message() : e.getMessage());
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception e) {
        super.a(response, e);
    }
}
