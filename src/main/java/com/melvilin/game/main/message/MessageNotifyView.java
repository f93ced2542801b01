/*
 * Owns the message list widget and its adapter, and keeps the paging state it shares with
 * MessageRefreshListener. Data reaches it only through setMessages, which the presenter calls. The
 * refresh listener then reads noData to choose how to finish a load-more.
 */
package com.melvilin.game.main.message;

import android.support.v7.widget.LinearLayoutManager;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.model.MessageNotifyRespBean;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

public class MessageNotifyView extends LoadDataDelegate {
    XRecyclerView recyclerView;
    ListRefreshListener listener;

    private MessageNotifyRecyclerAdapter adapter;
    int pageIndex = 0;//页面索引
    int refreshCount = 0;//刷新次数
    boolean noData = false;//是否没有更多数据:数据为null、size=0即视为没有数据了

    @Override
    public int getLayoutId() {
        return R.layout.message_notify_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.home_nagigationView_message);
        setNavigationTextRes(R.string.home);
        initRecyclerView();
        showContent();
    }

    private void initRecyclerView() {
        recyclerView = getView(R.id.recharge_record_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Orientation 1 is LinearLayoutManager.VERTICAL, so messages stack top to bottom.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter starts with no list; the first setMessages call fills it.
        adapter = new MessageNotifyRecyclerAdapter(getActivity(),null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new MessageRefreshListener(this));
    }

    public void setMessages(List<MessageNotifyRespBean> data, boolean isReset) {
        // A null or empty page leaves the adapter untouched, so even a reset keeps the old
        // messages. Otherwise a reset replaces the list and a non-reset appends to it.
        noData = (data == null || data.size() <= 0);
        if (!noData) {
            if(isReset){
                adapter.setData(data);
            }else{
                adapter.addData(data);
            }
        }
    }

    public List<MessageNotifyRespBean> getMessages() {
        // Returns null if called before initWidget has created the adapter.
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    public void setCallback(ListRefreshListener callback1) {
        this.listener = callback1;
    }
}
