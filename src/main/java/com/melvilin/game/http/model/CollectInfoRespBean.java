/*
 * Account text, a transfer name, and integer balance, honor and limit values, with no behaviour of
 * its own.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class CollectInfoRespBean implements BaseBean {


    public String account;
    public int withdrawalLimit;
    public int honor;
    public String transfer_name;
    public int balance;
    public int accountLimit;

}
