/*
 * Handles the list's pull gestures. Each one notifies the activity's ListRefreshListener when one
 * is set, then posts a runnable on a Handler bound to the calling thread's looper, which ends the
 * matching progress state after 1000 ms.
 */
package com.melvilin.game.game.guess.friend;

import android.os.Handler;

import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

class GuessFriendLoadListener implements XRecyclerView.LoadingListener {

    final GuessFriendActivity fragment;

    GuessFriendLoadListener(GuessFriendActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.listener != null) {
            fragment.listener.onLoadMore();
        }
        new Handler().postDelayed(new RefreshRunnable(this), 1000);
    }

    @Override
    public void onLoadMore() {
        if (fragment.listener != null) {
            fragment.listener.onRefresh();
        }
        // isEmpty is read right away, so it reflects the batch last shown, not the one just
        // requested.
        if (!fragment.isEmpty) {
            new Handler().postDelayed(new LoadMoreRunnable(this), 1000);
        } else {
            new Handler().postDelayed(new NoMoreRunnable(this), 1000);
        }
    }
}
