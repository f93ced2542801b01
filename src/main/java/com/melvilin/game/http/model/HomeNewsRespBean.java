/*
 * One page of news: paging counters, a static nested filter and a list of HomeNewsResultRespBean
 * entries.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class HomeNewsRespBean implements BaseBean {

    public FilterBean filter;
    public int limit;
    public long total;
    public long totalPage;
    public long page;
    public long offset;
    public int level;
    public List<HomeNewsResultRespBean> result;



    public static class FilterBean implements BaseBean {

        /**
         * A String here, while each result holds folderid as a long.
         */
        public String folderid;
        public int levelSort;
        public int createTimeSort;
    }
}
