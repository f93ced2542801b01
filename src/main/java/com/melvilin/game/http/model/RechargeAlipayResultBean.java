package com.melvilin.game.http.model;

import com.google.gson.JsonObject;
import com.melvilin.lib_mvp_base.bean.BaseBean;

/**
 * The result text of an Alipay payment: the signed trade response, kept as its JSON object so
 * that toString gives the text that was signed, and the signature.
 */
public class RechargeAlipayResultBean implements BaseBean {

    public JsonObject alipay_trade_app_pay_response;
    public String sign;
}
