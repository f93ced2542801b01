/*
 * Receiver for toggle intents that stores the int extra in the static page index and moves the
 * presenter's home pager to that page.
 */
package com.melvilin.game.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeToggleReceiver extends BroadcastReceiver {
    final HomeFragmentPresenter presenter;

    HomeToggleReceiver(HomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("main_toggle_status_change")) {
            // A missing extra falls back to 0, the first page.
            int currentItem = intent.getIntExtra("main_toggle_tatus", 0);
            HomeFragmentPresenter.pageIndex = currentItem;
            HomeFragment fragment = presenter.viewDelegate;
            fragment.setCurrentPage(currentItem);
        }
    }
}
