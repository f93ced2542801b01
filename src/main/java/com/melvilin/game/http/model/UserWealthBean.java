/*
 * Holds a user's wallet: balance and frozen amount as long, diamond and honor counts as int, a
 * status flag, owner id and time strings. toString is labelled WealthBean and omits Honor.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class UserWealthBean implements BaseBean{
    public int Id; // ID
    public long WealthNumber; // 钱包余额
    public int Diamond; // 钻石
    public long FrozenWealthNumber; // 冻结钱包金额
    /**
     * Only 1 and 0 are documented; other values are stored unchanged.
     */
    public int Status; // 状态 1 正常 0 锁定
    public int UserId; // 用户ID
    public String CreateTime; // 创建时间
    public String UpdateTime; // 更新时间
    public int Honor; // 荣誉值

    @Override
    public String toString() {
        // Honor is not printed here.
        return "WealthBean{" +
                "Id=" + Id +
                ", WealthNumber=" + WealthNumber +
                ", Diamond=" + Diamond +
                ", FrozenWealthNumber=" + FrozenWealthNumber +
                ", Status=" + Status +
                ", UserId=" + UserId +
                ", CreateTime='" + CreateTime + '\'' +
                ", UpdateTime='" + UpdateTime + '\'' +
                '}';
    }
}
