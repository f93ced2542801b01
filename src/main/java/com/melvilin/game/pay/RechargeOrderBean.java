/*
 * Carries recharge order data as public mutable fields: order code, a double amount, texts,
 * signature, prepay id, nonce and timestamp.
 */
package com.melvilin.game.pay;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class RechargeOrderBean  implements BaseBean {
    public String OrderCode;
    public double Amount;
    public String Body;
    public String Subject;
    public String NotifyUrl;
    public String Gateway;
    public String Sign;

    public String PrepayId;
    public String Noncestr;
    public String Timestamp;


}
