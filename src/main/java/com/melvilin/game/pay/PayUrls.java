/*
 * Holds the fixed endpoint address that unified-order XML requests are posted to.
 */
package com.melvilin.game.pay;

public class PayUrls {
    /**统一下单地址*/
    public final static String unifiedOrderUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder";
}
