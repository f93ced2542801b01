/*
 * Shows the collect record list in an XRecyclerView with pull-to-refresh and load-more, plus a
 * no-data text when there is nothing to list. initWidget builds the list and attaches
 * CollectRecordRefreshListener, which reads listener and noMore; the presenter supplies listener
 * through setCallback and delivers pages through showRecords. setItemClickListener only takes
 * effect after initWidget, because the adapter exists only from then on.
 */
package com.melvilin.game.main.transaction.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.http.model.CollectRecordRespBean;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectRecordView extends ToolbarLoadDelegate {
    XRecyclerView recyclerView;
    private CollectRecordRecyclerViewAdapter recordAdapter;
    private TextView noDataText;
    ListRefreshListener listener;
    /**
     * Set by each showRecords call and read by the refresh listener to choose between ending
     * load-more and marking the list as having no more data.
     */
    boolean noMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coolec_recordt_presenter;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.transaction_collect_record);
        noDataText = (TextView) findView(R.id.collect_record_nodata_tv);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) findView(R.id.collect_record_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);
        //这块可以设置自己喜欢的图片
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recordAdapter = new CollectRecordRecyclerViewAdapter(getActivity(), null);
        recyclerView.setAdapter(recordAdapter);
        recyclerView.setLoadingListener(new CollectRecordRefreshListener(this));
    }

    public void setCallback(ListRefreshListener listener) {
        this.listener = listener;
    }

    public void showRecords(List<CollectRecordRespBean.CollectRecordBean> beans, boolean lastPage, boolean append) {
        showContent();
        // A page counts as the end when lastPage is true or beans is null or empty.
        noMore = lastPage == true || beans == null || beans.size() <= 0;
        // On such a page only the visibility changes: the list stays shown if the adapter already
        // holds rows, otherwise the no-data text replaces it.
        if (noMore) {
            if (recordAdapter.getData() != null && recordAdapter.getData().size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            }
            else{
                recyclerView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            if (append == true) {
                recordAdapter.addData(beans);
            } else {
                recordAdapter.setData(beans);
            }
        }
    }

    public List<CollectRecordRespBean.CollectRecordBean> getRecords() {
        // Returns null before initWidget has created the adapter.
        return recordAdapter != null ? recordAdapter.getData() : null;
    }

    public void setItemClickListener(RecyclerViewCommonAdapter.OnItemClickListener listener) {
        if (recordAdapter != null) {
            recordAdapter.setOnItemClickListener(listener);
        }
    }
}
