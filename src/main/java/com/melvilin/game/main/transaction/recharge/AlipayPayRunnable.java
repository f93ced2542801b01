/*
 * Runs the Alipay SDK payment for an order the presenter created on the thread that launchAlipay
 * starts, then posts the result map back through the presenter's handler.
 */
package com.melvilin.game.main.transaction.recharge;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.melvilin.game.http.model.RechargeCreateOrderRespBean;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final RechargeActivityPresenter presenter;
    final RechargeCreateOrderRespBean bean;
    AlipayPayRunnable(RechargeActivityPresenter presenter, RechargeCreateOrderRespBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(presenter);
        //调用支付接口
        Map<String, String> result = alipay.payV2(bean.payInfo, true);
        // 将返回结果发回主线程
        Message msg = new Message();
        // 1 equals MSG_ALIPAY_RESULT in RechargeActivityPresenter, and the result map rides in
        // obj.
        msg.what = 1;
        msg.obj = result;
        presenter.handler.sendMessage(msg);
    }
}
