/*
 * Dispatches the messages posted to the recharge screen by their what code. Code 1 carries the
 * payment result map, 2 a check result to show as a toast, 10 asks for an order query, and 11
 * carries a ready PayResult. Every case works on the shared presenter, and a success status resets
 * its queryCount before the result is handed back.
 */
package com.melvilin.game.main.transaction.recharge;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melvilin.game.pay.util.crypto.PayResult;

import java.util.Map;

class RechargeActivityHandler extends Handler {

    final RechargeActivityPresenter presenter;

    RechargeActivityHandler(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // A message with what 1 must carry a Map in obj, or the cast fails; the map is
                // wrapped as a PayResult to read its status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 查询一次服务器
                    presenter.queryCount = 0;
                    // Resetting queryCount first means the presenter's server checks for this
                    // payment start counting from zero.
                    presenter.handleAlipayResult(payResult);
                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ((RechargeActivityView) presenter.viewDelegate).showToast("支付结果确认中");
                    } else {
                        // 其他值就判断为支付失败
                        ((RechargeActivityView) presenter.viewDelegate).showToast("支付失败");
                    }
                }
            }
            break;
            case 2:
                ((RechargeActivityView) presenter.viewDelegate).showToast("检查结果为：" + msg.obj);
                break;
            case 10:
                presenter.queryOrder();
                break;
            case 11:
                // Unlike case 1, obj must already be a PayResult here, so no map is wrapped.
                presenter.handleAlipayResult((PayResult) msg.obj);
                break;
        }
    }
}
