/*
 * An order id plus payment parameters, all held as strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class RechargeCreateOrderRespBean implements BaseBean {


    public String orderId;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Starts with a fixed value on each new instance, while every other field starts null.
     */
    public String packageMy = "Sign=WXPay";
    public String noncestr;
    public String timestamp;
    public String sign;
    public String notify_url;
    public String payInfo;

}
