/*
 * Handles the server check of a paid order. A loading dialog appears when the request starts, and
 * a 200 reply opens the recharge success screen and closes the recharge screen. Any other reply,
 * or a network failure, hands the stored PayResult and a message to pollAlipayOrder. The PayResult
 * is kept so that each retry checks the same payment again.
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
import com.melvilin.game.pay.util.crypto.PayResult;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class RechargeCheckOrderCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    final RechargeActivityPresenter presenter;
    final PayResult payResult;

    RechargeCheckOrderCallback(RechargeActivityPresenter presenter, PayResult payResult) {
        this.presenter = presenter;
        this.payResult = payResult;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The dialog is skipped once the activity is finishing, so no window is opened on a
        // closing screen.
        if (!presenter.isFinishing()) {
            LoadingDialog.show2(presenter, R.string.dialog_check_ording);
        }
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            // 跳转到充值成功界面
            Intent intent = new Intent(presenter, RechargeSucessActivityPresenter.class);
            // The "gold" extra is the diamondCount the presenter computed when the amount was
            // picked, not a value from this response.
            intent.putExtra("gold", presenter.diamondCount);
            intent.putExtra("from", presenter.getString(R.string.main_tab_mine));
            presenter.startActivity(intent);
            // Finishing here closes the recharge screen behind the newly started success screen.
            presenter.finish();
        } else {
            presenter.pollAlipayOrder(payResult, response.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // A network failure also goes back to polling, with the raw response's message, or the
        // exception's message when there is no response.
        presenter.pollAlipayOrder(payResult, response != null ? response.message() : e.getMessage());
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception e) {
        super.a(response, e);
    }

}
