/*
 * Transfer record fields, plus a getCreateTime that turns createDate into milliseconds through
 * DateUtil and keeps the result.
 */
package com.melvilin.game.http.model;

import com.melvilin.game.util.DateUtil;
import com.melvilin.lib_mvp_base.bean.BaseBean;

public class CollectProgressRespBean implements BaseBean {


    public String account;
    public int balance;
    public String createDate;
    public double fee;
    public int honor;
    public long id;
    public String operationUser;
    public int status;
    public double totalAmount;
    public double transferAmount;
    public String transferName;
    public int type;
    public String updateDate;
    public long uId;
    public String uName;
    public String uPhone;

    /**
     * Cache for getCreateTime; a value of zero or below means it has not been parsed yet.
     */
    private long createDateLong;

    public long getCreateTime() {
        // While the cached value is zero or below, each call parses createDate again. Once the
        // value is positive it is kept, so a later change to createDate is not seen.
        if(createDateLong<=0) createDateLong = DateUtil.parseMillis(createDate);
        return createDateLong;
    }

}
