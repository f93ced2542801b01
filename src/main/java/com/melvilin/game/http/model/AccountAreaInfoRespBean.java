/*
 * Holds a list of area entries, each with an area name, ids, a server name, a status flag and
 * create and update times as strings.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class AccountAreaInfoRespBean implements BaseBean {


    public List<AreaListBean> areaList;

    /**
     * Static nested, so entries exist without an enclosing instance.
     */
    public static class AreaListBean implements BaseBean {

        public String AreaName;
        public int Id;
        public int RegionId;
        public String ServerName;
        public boolean Status;
        public String createTime;
        public int gameTypeId;
        public int ob;
        public String updateTime;

    }
}
