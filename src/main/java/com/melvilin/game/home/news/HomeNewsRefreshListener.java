/*
 * Bridges XRecyclerView gestures to the delegate's ListRefreshListener. It ends the matching
 * progress state one second later through a runnable posted on a Handler for the calling thread's
 * Looper.
 */
package com.melvilin.game.home.news;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class HomeNewsRefreshListener implements XRecyclerView.LoadingListener {
    final HomeNewsDelegate delegate;
    HomeNewsRefreshListener(HomeNewsDelegate delegate) {
        this.delegate = delegate;
    }

    //下拉刷新调用
    @Override
    public void onRefresh() {
            // A pull-down calls onLoadMore, the presenter method that restarts at page 0.
            if (delegate.listener != null) delegate.listener.onLoadMore();
            //1秒后结束刷新状态
            new Handler().postDelayed(new DelayedRefreshRunnable(this), 1000);
    }

    //上拉加载更多调用
    @Override
    public void onLoadMore() {
            if (delegate.listener != null) delegate.listener.onRefresh();
            // empty is read once the request call returns, so it holds whatever showNews last
            // stored.
            if (!delegate.empty) { //如果返回服务端返回数据不空，加载更多，否则，提示停止加载
                new Handler().postDelayed(new DelayedLoadMoreRunnable(this), 1000);
            } else {
                new Handler().postDelayed(new DelayedNoMoreRunnable(this), 1000);
            }
    }
}
