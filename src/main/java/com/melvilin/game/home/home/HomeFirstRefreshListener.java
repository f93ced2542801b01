/*
 * Handles pull-to-refresh and load-more on the delegate's XRecyclerView. Each callback notifies
 * the delegate's presenterListener, updates the delegate's paging counters and posts a one-second
 * delayed runnable that ends the loading state.
 */
package com.melvilin.game.home.home;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class HomeFirstRefreshListener implements XRecyclerView.LoadingListener {
    final HomeFirstDelegate delegate;

    HomeFirstRefreshListener(HomeFirstDelegate delegate) {
        this.delegate = delegate;
    }
    //刷新数据
    @Override
    public void onRefresh() {
        if (delegate.presenterListener != null) {
            delegate.presenterListener.onLoadStart();
        }
        delegate.itemOffset++;
        delegate.pageIndex = 0;
        new Handler().postDelayed(new HomeFirstRefreshRunnable(this), 1000);

    }

    @Override
    public void onLoadMore() {
        if (delegate.presenterListener != null) {
            delegate.presenterListener.onLoadEnd();
        }


        // Pages 0 and 1 end with loadMoreComplete, and from the third load-more on the list is
        // marked as having no more data. pageIndex is incremented after the check.
        if(delegate.pageIndex < 2){
            new Handler().postDelayed(new HomeFirstLoadCompleteRunnable(this), 1000);
        }else{
            new Handler().postDelayed(new HomeFirstNoMoreRunnable(this), 1000);
        }
        delegate.pageIndex++;
    }
}
