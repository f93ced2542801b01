/*
 * Loads the recharge record list page by page, PAGE_SIZE entries at a time, into
 * RechargeRecordView. Refresh and an online retry restart at page 1 and clear isEnd. Load-more
 * advances pageNum and asks for the next page unless isEnd is set. RechargeRecordCallback is told
 * whether the result is a further page.
 */
package com.melvilin.game.main.transaction.recharge;

import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.ApiUrls;

import java.util.LinkedHashMap;
import java.util.Map;

public class RechargeRecordActivityPresenter
        extends BaseToolbarActivityPresenter<RechargeRecordView>
        implements LoadCallback, ListRefreshListener {

    private final int PAGE_SIZE = 20;
    private int pageNum = 1;
    /**
     * Package-visible; this class only resets it to false and reads it in onLoadMore.
     */
    boolean isEnd = false;

    @Override
    protected Class<RechargeRecordView> getViewClass() {
        return RechargeRecordView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setListRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // Starting from page 1, two load-more calls request pageNum 2 and then 3. When isEnd is
        // set, the view gets null with both flags true and no request is made.
        pageNum++;
        if (isEnd) {
            viewDelegate.showRecords(null, true, true);
        } else {
            loadRecords(true);
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        isEnd = false;
        loadRecords(false);
    }

    @Override
    public void onNetConnected() {
        // The first connection loads with whatever pageNum holds, which is 1 on a fresh page.
        loadRecords(false);
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        pageNum = 1;
        isEnd = false;
        loadRecords(false);
    }

    @Override
    public void onRetryOffline() {

    }

    //获取充值流水记录
    private void loadRecords(boolean isMore) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + PAGE_SIZE);
        com.a.a.b_2.b(ApiUrls.PAY_RECORD_LIST_URL)
                .a(ApiUrls.PAY_RECORD_LIST_URL)
                .a(params, new boolean[0])
                .b(new RechargeRecordCallback(this, isMore));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.PAY_RECORD_LIST_URL);
    }

}
