/*
 * Holds one user's sign-in info and an int count; the nested UserSignInfoBean keeps ids as long,
 * the moNum, wkNum and reward values as strings, and times as strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

/**
 * @Description: 签到记录
 */
public class SigninRecordRespBean implements BaseBean {

    public UserSignInfoBean userSignInfo;
    public int moCount;

    /**
     * Static nested, so it can be built without an enclosing SigninRecordRespBean.
     */
    public static class UserSignInfoBean implements BaseBean {

        public long id;
        public int channel;
        public long userId;
        public long moId;
        public long wkId;
        public String moNum;
        public String wkNum;
        public String moReward;
        public String wkReward;
        public String rewardpic;
        public String createTime;
        public String updateTime;
    }
}
