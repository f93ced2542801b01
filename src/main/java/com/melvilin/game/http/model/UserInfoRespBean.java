/*
 * Groups a success flag, a count and three nested beans for profile, wallet and level data. The
 * nested beans are created up front, so they read as empty objects rather than null unless
 * replaced.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class UserInfoRespBean implements BaseBean {

    public boolean success;
    public int count;
    /**
     * Created here so callers reading user fields get defaults instead of a null reference when
     * nothing replaces it.
     */
    public UserInfoItemBean user = new UserInfoItemBean();
    public UserWealthBean wealth = new UserWealthBean();
    public UserExperienceLevelInfoBean experienceLevelInfo = new UserExperienceLevelInfoBean();

    @Override
    public String toString() {
        // Each nested bean is printed through its own toString.
        return "UserInfoRespBean{" +
                "success=" + success +
                ", count=" + count +
                ", user=" + user +
                ", wealth=" + wealth +
                ", experienceLevelInfo=" + experienceLevelInfo +
                '}';
    }
}
