/*
 * Drives the recharge page: it picks a conversion tier for the entered amount, builds an order and
 * sends it down the WeChat or the Alipay path, then polls the order state. WeChat goes
 * submitWechatOrder, then launchWechatPay, which stores orderId for queryOrder and
 * pollOrderStatus. Alipay goes submitAlipayOrder, then launchAlipay on a worker thread, then
 * handleAlipayResult and pollAlipayOrder. Both polls share queryCount and return through delayed
 * handler messages, which onDestroy clears along with the request tags and the pay receiver.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.RechargeAlipayResultBean;
import com.melvilin.game.http.model.RechargeCreateOrderRespBean;
import com.melvilin.game.http.model.RechargeGetScaleRespBean;
import com.melvilin.game.pay.RechargeOrderBean;
import com.melvilin.game.pay.util.crypto.PayResult;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivityPresenter extends BaseToolbarActivityPresenter<RechargeActivityView> implements LoadCallback {
    /**
     * 1 is the what value AlipayPayRunnable posts; 10 and 11 are the delayed poll messages from
     * pollOrderStatus and pollAlipayOrder.
     */
    private final static int MSG_ALIPAY_RESULT = 1;
    private final static int MSG_WECHAT_RESULT = 2;

    private static final int MSG_QUERY_ORDER = 10;
    private static final int MSG_ALIPAY_QUERY = 11;

    /**
     * These values are local choices only; the order requests send their own oPayType strings, "2"
     * for WeChat and "3" for Alipay.
     */
    private final int payTypeWechat = 1;
    private final int payTypeAlipay = 2;
    /**
     * diamondCount holds the last result of calculateDiamondCount and is reused by the order
     * builders; queryCount counts poll rounds for both pay paths.
     */
    int diamondCount, giveCount, queryCount;
    double amount = 0;

    private int payType = payTypeWechat;

    private RechargeOrderBean orderBean;
    /**
     * This is the fallback tier for when no scales are loaded or the amount is below every
     * startNumber; initViews gives it a 1:1 rate with no bonus.
     */
    private RechargeGetScaleRespBean.CurrencyScalesBean defaultScale = new RechargeGetScaleRespBean.CurrencyScalesBean();
    List<RechargeGetScaleRespBean.CurrencyScalesBean> currencyScales;
    private IWXAPI wxApi;
    /**
     * Starting from a queryCount of 0, the tenth poll call stops, so at most nine re-queries are
     * scheduled, each 2000 ms apart.
     */
    private int queryIntervalMs = 2000, maxQueryCount = 10;

    private String orderId = "";

    /**
     * Registered in initViews under the action "wxpay_success_recharge" and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver payResultReceiver = new RechargePaySuccessReceiver(this);

    /**
     * Package-visible so AlipayPayRunnable can post to it from its worker thread.
     */
    Handler handler = new RechargeActivityHandler(this);

    @Override
    protected Class getViewClass() {
        return RechargeActivityView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    @Override
    protected void initViews() {
        super.initViews();

        defaultScale.startNumber = 0;
        defaultScale.convertScale = 1;
        defaultScale.createDate = "";
        defaultScale.id = 0;
        defaultScale.type = 0;
        defaultScale.giving = 0;

        // One PayActionClickListener serves the confirm button, both pay-type rows and the account
        // delete icon; handleClick tells them apart by id.
        viewDelegate.setOnClickListener(new PayActionClickListener(this), R.id.recharge_confirm_btn,
                R.id.recharge_paytype_alipay_rl, R.id.recharge_paytype_wechat_rl,
                R.id.recharge_account_delete_iv);
        viewDelegate.getMoneyEdit().addTextChangedListener(new AccountTextWatcher(this));
        viewDelegate.setMoneyListener(new RechargeScaleHandler(this));
        registerReceiver(payResultReceiver, "wxpay_success_recharge");
    }

    /**
     * Any menu item opens the record list, passing the page title as the from extra.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(this, RechargeRecordActivityPresenter.class);
        intent.putExtra("from", getString(R.string.recharge_title));
        startActivity(intent);
        return true;
    }

    /**
     * The pay-type rows set the check boxes and payType together so the two stay in step; unlisted
     * ids are ignored.
     */
    final void handleClick(int id) {
        switch (id) {
            case R.id.recharge_paytype_wechat_rl:
                viewDelegate.selectWechat();
                payType = payTypeWechat;
                break;
            case R.id.recharge_paytype_alipay_rl:
                viewDelegate.selectAlipay();
                payType = payTypeAlipay;
                break;
            case R.id.recharge_confirm_btn:
                submitRecharge();
                break;
            case R.id.recharge_account_delete_iv:
                viewDelegate.clearAccount();
                break;
        }
    }

    /**
     * convertScale times amount gives the base, giving times that base gives the bonus held in
     * giveCount, and each product is truncated to int. With the default 1:1 tier and an amount of
     * 12.8, the base is 12, the bonus is 0 and the result is 12.
     */
    public int calculateDiamondCount() {
        RechargeGetScaleRespBean.CurrencyScalesBean scalesBean = findScaleForAmount();
        diamondCount = (int) (scalesBean.convertScale * amount);
        giveCount = (int) (findScaleForAmount().giving * diamondCount);
        diamondCount = diamondCount + giveCount;
        return diamondCount;
    }

    public RechargeGetScaleRespBean.CurrencyScalesBean findScaleForAmount(){
        // Scans from the last tier backwards and returns the first whose startNumber is at most
        // amount, so tiers are expected in ascending order. With startNumbers 0, 100, 500 and an
        // amount of 250, index 2 fails and index 1 is returned.
        if(currencyScales == null || currencyScales.size()<=0){return defaultScale;}
        for (int i = currencyScales.size()-1; i >=0; i--) {
            if(amount >= currencyScales.get(i).startNumber ){
                return currencyScales.get(i);
            }
        }
        return defaultScale;
    }

    private void submitRecharge() {
        // A zero or negative amount stops here with a toast, before any order exists.
        if(amount <=0){
            viewDelegate.showAmountError();
            return;
        }
        orderBean = new RechargeOrderBean();
        orderBean.Amount = amount;
        // Uses diamondCount as last computed; it is not recomputed here.
        orderBean.Body = "充值" + diamondCount + "金币";
        orderBean.Subject = "充值" + diamondCount + "金币";

        if (payType == payTypeWechat) {
            // Without the WeChat app installed, no order is created and only a toast is shown.
            if (wxApi.isWXAppInstalled()) {
                submitWechatOrder();
            } else {
                viewDelegate.showToastRes(R.string.not_install_app_to_shared);
            }
        } else if (payType == payTypeAlipay) {
            submitAlipayOrder();
        }
    }

    @Override
    public void onNetConnected() {
        loadScales();
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        loadScales();
    }

    @Override
    public void onRetryOffline() {

    }

    //获取货币兑换比例
    public void loadScales(){
        // The URL is given both as the first argument and to .a; onDestroy passes the same value
        // to b_2.a().a.
        com.a.a.b_2.a(ApiUrls.CURRENCY_SCALE_URL)
                .a(ApiUrls.CURRENCY_SCALE_URL)
                .b(new RechargeScaleRequestCallback(this));
    }

    //支付宝下单
    private void submitAlipayOrder() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("body", orderBean.Body);
        paramMap.put("subject", orderBean.Subject);
        // The amount is a double, so 6 goes out as "6.0".
        paramMap.put("total_fee", "" + amount);
        paramMap.put("accountName", UserPrefs.getUsername());
        paramMap.put("orderGold", "" + diamondCount);
        paramMap.put("uid", "" + UserPrefs.getUserId());
        paramMap.put("oPayType", "3");
        com.a.a.b_2.b(ApiUrls.CREATE_ORDER_URL)
                .a(ApiUrls.CREATE_ORDER_URL)
                .a(paramMap, new boolean[0])
                .b(new RechargeCreateOrderCallback(this));
    }

    //支付宝回调
    void handleAlipayResult(final PayResult payResult) {
        // The SDK result string is parsed as JSON, and its sign plus the response object's
        // toString are sent on. The callback receives payResult, the object pollAlipayOrder
        // re-posts for another round.
        final RechargeAlipayResultBean bean = new Gson().fromJson(payResult.getResult(), RechargeAlipayResultBean.class);
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("sign", bean.sign);
        paramMap.put("result", bean.alipay_trade_app_pay_response.toString());
        com.a.a.b_2.b(ApiUrls.ALI_CHECK_ORDER_URL)
                .a(ApiUrls.ALI_CHECK_ORDER_URL)
                .a(paramMap, new boolean[0])
                .b(new RechargeCheckOrderCallback(this, payResult));

    }

    //支付宝轮询
    void pollAlipayOrder(PayResult payResult, String message) {
        // Every call counts a round. On the limit it shows the message, or a fallback text when
        // the message is empty, and closes the loading dialog; otherwise it re-posts payResult as
        // message 11.
        queryCount++;
        if (queryCount >= maxQueryCount) {
            String text = TextUtils.isEmpty(message) ? getString(R.string.recharge_query_fail) : message;
            viewDelegate.showToast(text);
            LoadingDialog.hideLoading();

        } else {
            Message msg = Message.obtain();
            msg.what = 11;
            msg.obj = payResult;
            handler.sendMessageDelayed(msg, queryIntervalMs);
        }
    }

    //微信下单
    private void submitWechatOrder() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("orderMsg", orderBean.Body);
        paramMap.put("totalFee", "" + amount);
        paramMap.put("accountName", UserPrefs.getUsername());
        paramMap.put("orderGold", "" + diamondCount);
        paramMap.put("oPayType", "2");

        com.a.a.b_2.b(ApiUrls.WX_PREPAY_ID_URL)
                .a(ApiUrls.WX_PREPAY_ID_URL)
                .a(paramMap, new boolean[0])
                .b(new RechargeOrderCallback(this));
    }

    //查询微信订单状态
    final void queryOrder() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        // orderId is set by launchWechatPay; before that it is the empty string.
        paramMap.put("orderId", orderId);
        com.a.a.b_2.b(ApiUrls.WX_ORDER_STATUS_URL)
                .a(ApiUrls.WX_ORDER_STATUS_URL)
                .a(paramMap, new boolean[0])
                .b(new RechargeCheckResultCallback(this));
    }

    //轮询查单
    void pollOrderStatus(String message) {
        // An empty message neither counts a round nor schedules one, so polling simply ends.
        if (!TextUtils.isEmpty(message)) {
            queryCount++;
            if (queryCount >= maxQueryCount) {
                String text = TextUtils.isEmpty(message) ? getString(R.string.recharge_query_fail) : message;
                viewDelegate.showToast(text);
                LoadingDialog.hideLoading();
            } else {
                handler.sendEmptyMessageDelayed(MSG_QUERY_ORDER, queryIntervalMs);
            }
        }
    }

    //微信调起
    public void launchWechatPay(RechargeCreateOrderRespBean responseBean) {
        // Stored before the request is sent, so later queryOrder calls look up this order.
        orderId = responseBean.orderId;
        PayReq req = new PayReq();
        req.appId = responseBean.appid;
        req.partnerId = responseBean.partnerid;
        req.prepayId = responseBean.prepayid;
        req.packageValue = responseBean.packageMy;
        req.nonceStr = responseBean.noncestr;
        req.timeStamp = responseBean.timestamp;
        req.sign = responseBean.sign;
        wxApi.sendReq(req);
    }

    //支付宝调起
    void launchAlipay(RechargeCreateOrderRespBean responseBean) {
        // A new Thread runs each payment, and its result comes back as handler message 1.
        AlipayPayRunnable runnable = new AlipayPayRunnable(this, responseBean);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each URL here is the value given to .a in the matching request chain above.
        com.a.a.b_2.a().a((Object) ApiUrls.CURRENCY_SCALE_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.CREATE_ORDER_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.ALI_CHECK_ORDER_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.WX_PREPAY_ID_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.WX_ORDER_STATUS_URL);
        // A null token removes every pending message and callback, including the delayed polls, so
        // no poll fires after the page is gone.
        handler.removeCallbacksAndMessages(null);
        unregisterActionReceiver(payResultReceiver);
    }
}
