/*
 * Pull-to-refresh for the friend list. onRefresh asks the activity's friendActionListener to
 * refresh, which re-requests the first page, and onLoadMore does nothing.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class RefreshListener implements XRecyclerView.LoadingListener {

    final FriendsListActivity activity;

    RefreshListener(FriendsListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        if (activity.friendActionListener != null) {
            activity.friendActionListener.refresh();
        }
    }

    @Override
    public void onLoadMore() {

    }
}
