/*
 * Builds the recharge record screen: a vertical refreshable list with an empty view, plus a
 * separate no-data text. A refresh listener sends refresh and load-more events on to an outside
 * ListRefreshListener and uses the page counters and noMore flag kept here. showRecords takes each
 * page. It either fills the adapter or, on a last or empty page, chooses between showing the list
 * and the no-data text from the rows already in the adapter.
 */
package com.melvilin.game.main.transaction.recharge;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.model.RechargeRecordRespBean;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 充值记录界面的view
 */
public class RechargeRecordView extends ToolbarLoadDelegate {

    XRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_record_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.recharge_record);
        noDataView = (TextView) findView(R.id.recharge_record_nodata_tv);
        // noDataView is looked up before the list is set up, and both must exist before
        // showRecords runs.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) findView(R.id.recharge_record_recyclerview);
        LinearLayoutManager recylerViewLayoutManager = new LinearLayoutManager(getActivity());
        recylerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recylerViewLayoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);
        // 设置刷新图标
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter starts with no data; it is filled by showRecords.
        adapter = new RechargeRecordRecyclerViewAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        // The listener reads and updates this view's counters and noMore flag, so it is given this
        // instance.
        recyclerView.setLoadingListener(new RechargeRecordRefreshListener(this));
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_data, recyclerView, false);
        recyclerView.setEmptyView(emptyView);
    }

    private RechargeRecordRecyclerViewAdapter adapter;

    int loadMorePage = 0; // 加载更多的页码偏移量
    int refreshCount = 0; // 刷新次数
    boolean noMore = false; // 是否已全部加载完成

    /**
     * Optional; RechargeRecordRefreshListener checks it for null before each call.
     */
    ListRefreshListener listener;

    public void setListRefreshListener(ListRefreshListener listener) {
        this.listener = listener;
    }

    private TextView noDataView;

    public void showRecords(List<RechargeRecordRespBean.RecordBean> records, boolean isEnd, boolean isLoadMore) {
        showContent();

        // 已到末页或返回数据为空时，视为全部加载完成
        noMore = isEnd || records == null || records.size() <= 0;
        // 全部加载完成时，根据列表中已有的数据决定显示列表还是空数据提示
        if (noMore) {
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            // When isLoadMore is true the page is appended, as with page two after page one; when
            // it is false the page replaces the rows, as after a refresh.
            if (isLoadMore) {
                adapter.addData(records);
            } else {
                adapter.setData(records);
            }
        }
    }

    /**
     * Null until initWidget has created the adapter.
     */
    public List<RechargeRecordRespBean.RecordBean> getRecords() {
        // getData is read only after the adapter exists.
        return adapter != null ? adapter.getData() : null;
    }

}
