/*
 * Shows the progress of one withdrawal order. The order id comes from the launching intent, and on
 * network connect or online retry stopSocketService requests that order with
 * CollectProgressCallback.
 */
package com.melvilin.game.main.transaction.collect;

import android.os.Bundle;

import com.a.a.b_2;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;

public class CollectProgressActivityPresenter extends BaseToolbarActivityPresenter<CollectProgressView> implements LoadCallback {

    private long orderId;

    @Override
    protected Class<CollectProgressView> getViewClass() {
        return CollectProgressView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so calls made during base creation already see it; without
        // an "orderId" extra it is -1.
        orderId = getIntent().getLongExtra("orderId", -1);
        super.onCreate(savedInstanceState);
        com.orhanobut.logger.Logger.d("orderId" + orderId);
    }

    @Override
    public void onNetConnected() {
        stopSocketService();
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        stopSocketService();
    }

    @Override
    public void onRetryOffline() {

    }

    public void stopSocketService() {
        // A missing extra produces id=-1 in the query.
        b_2.a(ApiUrls.WITHDRAWAL_URL + "?id=" + orderId)
                .a(ApiUrls.WITHDRAWAL_URL)
                .b(new CollectProgressCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a().a((Object) ApiUrls.WITHDRAWAL_URL);
    }
}
