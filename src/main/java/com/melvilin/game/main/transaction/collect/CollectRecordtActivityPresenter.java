/*
 * Lists the user's withdrawal records page by page. Refresh, first connect and online retry load a
 * page without appending, while load-more appends the next page. CollectRecordCallback receives
 * each page with that append flag. Tapping a record opens its progress screen with the record id
 * as orderId.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Intent;

import com.a.a.b_2;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.CollectRecordRespBean;

import java.util.LinkedHashMap;
import java.util.Map;

public class CollectRecordtActivityPresenter extends BaseToolbarActivityPresenter<CollectRecordView> implements LoadCallback, ListRefreshListener {

    private final int pageSize = 20;
    private int pageNum = 1;
    /**
     * Reset to false on refresh and online retry; while it is true, load-more sends no request.
     */
    boolean isLastPage = false;

    //供列表项点击监听调用
    static void handleItemClick(CollectRecordtActivityPresenter presenter, int position, Object obj) {
        presenter.openProgress(position, obj);
    }

    @Override
    protected Class<CollectRecordView> getViewClass() {
        return CollectRecordView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();

        viewDelegate.setCallback((ListRefreshListener) this);
        viewDelegate.setItemClickListener(new CollectRecordItemClickListener(this));
    }

    void openProgress(int position, Object obj) {
        // obj must be a CollectRecordBean, or the cast throws ClassCastException.
        CollectRecordRespBean.CollectRecordBean bean = (CollectRecordRespBean.CollectRecordBean) obj;
        Intent intent = new Intent(CollectRecordtActivityPresenter.this, CollectProgressActivityPresenter.class);
        intent.putExtra("from", getString(R.string.transaction_collect_record));
        intent.putExtra("orderId", bean.id);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        isLastPage = false;
        pageNum = 1;
        loadRecords(false);
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the isLastPage check, so it grows on every load-more even when
        // no request is sent.
        pageNum++;
        if (isLastPage) {
            // With nothing more to fetch, the view is told with a null list and both flags set to
            // true.
            viewDelegate.showRecords(null, true, true);
        } else {
            loadRecords(true);
        }
    }

    @Override
    public void onNetConnected() {
        // Unlike onRefresh and onRetryOnline, this keeps the current pageNum and isLastPage.
        loadRecords(false);
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        pageNum = 1;
        isLastPage = false;
        loadRecords(false);
    }

    @Override
    public void onRetryOffline() {

    }

    private void loadRecords(boolean append) {
        Map<String, String> params = new LinkedHashMap<>();
        // Sent in insertion order; for example, after two load-mores the map holds pageNum 3 and
        // pageSize 20.
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        b_2.b(ApiUrls.SELECT_ORDER_LIST_URL)
                .a((Object) ApiUrls.SELECT_ORDER_LIST_URL)
                .a(params, new boolean[0])
                .b(new CollectRecordCallback(this, append));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a().a((Object) ApiUrls.SELECT_ORDER_LIST_URL);
    }

}
