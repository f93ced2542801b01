/*
 * Holds a status code, a month count and one nested reward with gold, diamond and experience
 * amounts, a name and a picture string.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class SignRespBean implements BaseBean {

    public int mstatus;
    public int signMonth;
    public SignWeekRewardBean signWeekReward;

    /**
     * Static nested, so it can be built without an enclosing SignRespBean.
     */
    public static class SignWeekRewardBean implements BaseBean{

        public int id;
        public String createTime;
        public String updateTime;
        public String rewardName;
        public int gold;
        public int diamond;
        public int experience;
        public String rewardpic;

    }
}
