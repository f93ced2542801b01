/*
 * Holds one page of deposit records: paging counters, the record list and a list of page numbers,
 * plus four summary fields (account, money, date, status) that only the constructor fills and that
 * toString prints. Each nested RecordBean turns its createDate text into epoch milliseconds on
 * first request and keeps the result.
 */
package com.melvilin.game.http.model;

import android.util.Log;

import com.melvilin.game.util.DateUtil;
import com.melvilin.lib_mvp_base.bean.BaseBean;

import java.util.List;

/**
 * @Description: 存款记录bean
 */
public class RechargeRecordRespBean implements BaseBean {

    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int total;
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
    public List<RecordBean> list;
    public List<Integer> navigatepageNums;

    /**
     * Sets only the four summary fields; the paging counters and both lists keep their defaults of
     * 0, false and null.
     */
    public RechargeRecordRespBean(String account, double money, String date, String status) {
        this.account = account;
        this.money = money;
        this.date = date;
        this.status = status;
    }

    public String account;
    public double money;
    public String date;
    public String status;

    @Override
    public String toString() {
        // Reports the four summary fields only, leaving out the paging fields and the record list.
        return "RechargeRecordRespBean{" +
                "account='" + account + '\'' +
                ", money=" + money +
                ", date='" + date + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Declared as a non-static inner class, so every RecordBean instance is bound to an enclosing
     * RechargeRecordRespBean.
     */
    public class RecordBean implements BaseBean {
        private static final String TAG = "RecordBean";

        public double oTotalFee;
        public String oMsg;
        public String tradeNo;
        public String orderId;
        public String userName;
        public String mobile;
        public String email;
        public String oAccount;
        public double oGold;
        public int oType;
        public int oPayType;
        public int oStatus;
        public String createDate;
        public int id;
        public int userId;
        public double wealthNumber;

        /**
         * Zero means not yet parsed.
         */
        private long createDateLong = 0;

        public long getCreateDateLong() {
            // Only a positive result is kept, so when parseMillis returns 0 or less the parse runs
            // again on every call.
            if (createDateLong <= 0) {
                createDateLong = DateUtil.parseMillis(createDate);
            }
            // Logs on every call, whether the value came from the cache or was just parsed.
            Log.i("RecordBean", "getCreateDateLong: " + createDateLong);
            return createDateLong;
        }
    }
}
