/*
 * Listener on the no-network view. It rechecks the network, which also switches to the loading
 * view or the no-network view, then reports onRetryOnline or onRetryOffline to the delegate's
 * callback if one is set.
 */
package com.melvilin.game.base.loaddata;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final LoadDataDelegate loadDataDelegate;

    RetryClickListener(LoadDataDelegate loadDataDelegate1) {
        this.loadDataDelegate = loadDataDelegate1;
    }

    @Override
    public void onClick(View view) {
        boolean connected = loadDataDelegate.checkNetwork();
        if (connected) {
            if (loadDataDelegate.callback != null) {
                loadDataDelegate.callback.onRetryOnline();
            }
        } else {
            if (loadDataDelegate.callback != null) {
                loadDataDelegate.callback.onRetryOffline();
            }
        }
    }
}
