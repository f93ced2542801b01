package com.melvilin.game.home.home;

/**
 * HomeFirstRefreshListener calls onLoadStart on refresh and onLoadEnd on load-more.
 */
public interface HomeFirstLoadingCallback {
    void onLoadStart();

    void onLoadEnd();
}
