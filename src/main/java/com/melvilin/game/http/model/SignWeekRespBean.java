/*
 * Same status and month fields as SignRespBean, but the nested reward has a long id and gift and
 * item strings instead of a name and picture.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class SignWeekRespBean implements BaseBean {

    public int mstatus;
    public int signMonth;
    public SignMonthRewardBean signMonthReward;

    /**
     * Static nested, so it can be built without an enclosing SignWeekRespBean.
     */
    public static class SignMonthRewardBean implements BaseBean{

        public long id;
        public String createTime;
        public String updateTime;
        public int gold;
        public int diamond;
        public int experience;
        public String gift;
        public String item;
    }
}
