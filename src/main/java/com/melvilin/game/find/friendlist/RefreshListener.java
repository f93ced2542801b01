package com.melvilin.game.find.friendlist;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class RefreshListener implements XRecyclerView.b_2 {

    final FriendsListActivity activity;

    RefreshListener(FriendsListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        if (activity.friendActionListener != null) {
            activity.friendActionListener.refresh();
        }
    }

    @Override
    public void b() {

    }
}
