/*
 * Builds the news list screen: a vertical XRecyclerView with one adapter, whose pull and scroll
 * gestures go through HomeNewsRefreshListener to the registered ListRefreshListener. Replies come
 * back through showNews, which fills the adapter and records in empty whether the server sent
 * nothing. The refresh listener reads that flag to choose between ending load-more and showing no
 * more. initWidget must run before showNews or setItemClickListener can reach the adapter.
 */
package com.melvilin.game.home.news;

import android.support.v7.widget.LinearLayoutManager;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.http.model.HomeNewsResultRespBean;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

public class HomeNewsDelegate extends LoadDataDelegate {

    private static final String TAG = "HomeNewsDelegate";

    XRecyclerView recyclerView;
    private HomeNewsRecyclerViewAdapter adapter;

    ListRefreshListener listener;
    private RecyclerViewCommonAdapter.OnItemClickListener itemClickListener;

    boolean empty = false; // 服务端是否返回为空，默认不空

    @Override
    public int getLayoutId() {
        return R.layout.home_news_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) findView(R.id.home_news_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setRefreshProgressStyle(23);//设置刷新样式
        recyclerView.setLoadingMoreProgressStyle(23);//设置加载样式
        // The adapter starts with null data; rows arrive later through setData or addData in
        // showNews.
        adapter = new HomeNewsRecyclerViewAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The listener keeps this delegate and reads listener, empty and recyclerView from it.
        recyclerView.setLoadingListener(new HomeNewsRefreshListener(this));
    }

    public void setCallback(ListRefreshListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(final RecyclerViewCommonAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The click listener is applied only when initRecyclerView has already created the
        // adapter.
        if (this.adapter != null) adapter.setOnItemClickListener(this.itemClickListener);
    }

    public void showNews(List<HomeNewsResultRespBean> newsResultRespBeans, boolean isRefresh) {
        showContent();
            // A null or zero-size list sets empty and leaves the adapter's rows as they were.
            empty = newsResultRespBeans == null || newsResultRespBeans.size()<= 0;
            if(!empty) {
                // When isRefresh is true the items are appended with addData; when it is false
                // they replace the rows with setData. For example, ten items with false leave the
                // list holding exactly those ten.
                if(isRefresh) {
                    adapter.addData(newsResultRespBeans);
                }else {
                    adapter.setData(newsResultRespBeans);
                }
            }
    }

    public HomeNewsRecyclerViewAdapter getAdapter () {
        return adapter;
    }

    public void onLoadError(int code, String errorMessage) {
        showContent();
        // Only code 400 shows the network error view; any other code just returns to the content
        // view.
        if (400 == code){
            showNetError(errorMessage);
        }
    }
}
