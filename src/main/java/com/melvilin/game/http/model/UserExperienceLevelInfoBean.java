/*
 * Holds a user's level data as six int fields, each already described beside it, plus a toString
 * for display.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class UserExperienceLevelInfoBean implements BaseBean {
    public int Id; // 人气值ID
    public int RefereeLevel; // 推荐等级
    public int Level; // 等级
    public int Experience; // 经验
    public int Worth; // 超级价值
    public int UserId; // 用户ID

    @Override
    public String toString() {
        // The label printed here is ExperienceLevelInfoBean, not the class name, so log searches
        // must use that text.
        return "ExperienceLevelInfoBean{" +
                "Id=" + Id +
                ", RefereeLevel=" + RefereeLevel +
                ", Level=" + Level +
                ", Experience=" + Experience +
                ", Worth=" + Worth +
                ", UserId=" + UserId +
                '}';
    }
}
