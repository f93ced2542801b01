/*
 * Plain bean with an id, creation and update time strings, gold, diamond and experience amounts,
 * and gift, item and picture strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class SignPageRespBean implements BaseBean {

    public long id;
    public String createTime;
    public String updateTime;
    public int gold;
    public int diamond;
    public int experience;
    public String gift;
    public String item;
    public String rewardpic;
}
