/*
 * One page of collect records: paging counters and flags plus the item list. Each item parses its
 * createDate to milliseconds once and builds a year-month title from that time, and caches both on
 * the item.
 */
package com.melvilin.game.http.model;

import android.text.TextUtils;

import com.melvilin.game.util.DateUtil;
import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

public class CollectRecordRespBean implements BaseBean {


    public long total;
    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int pages;
    public int prePage;
    public int nextPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public boolean hasPreviousPage;
    public boolean hasNextPage;
    public int navigatePages;
    public int firstPage;
    public int lastPage;
    public List<CollectRecordBean> list;
    public List<Integer> navigatepageNums;


    /**
     * Non-static inner class, so each item is tied to an enclosing CollectRecordRespBean instance.
     */
    public class CollectRecordBean implements BaseBean{

        public long id;
        public long uId;
        public String uName;
        public String uPhone;
        public String account;
        public String transferName;
        public int type;
        public double transferAmount;
        public double fee;
        public int balance;
        public int status;
        public String createDate;
        public int honor;
        public int totalAmount;

        private long createDateLong;

        /**
         * Same caching rule as CollectProgressRespBean: a result of zero or below is parsed again
         * on the next call.
         */
        public long getCreateTime() {
            if(createDateLong<=0) createDateLong = DateUtil.parseMillis(createDate);
            return createDateLong;
        }

        private String itemTitle;

        public String getItemTitle(){
            // TextUtils.isEmpty treats both null and the empty string as unset, so the title is
            // built on first use. The pattern gives a four-digit year and a two-digit month joined
            // by the 年 and 月 characters, so records from the same month share one title.
            if(TextUtils.isEmpty(itemTitle)){
                itemTitle = DateUtil.formatMillis(getCreateTime(),"yyyy年MM月");
            }
            return itemTitle;
        }


    }

}
