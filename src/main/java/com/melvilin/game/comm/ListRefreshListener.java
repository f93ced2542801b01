package com.melvilin.game.comm;

/**
 * What a list screen does when it is pulled down or scrolled to its end.
 */
public interface ListRefreshListener {
    void onRefresh();

    void onLoadMore();
}
