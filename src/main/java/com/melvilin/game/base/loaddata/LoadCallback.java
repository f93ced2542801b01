package com.melvilin.game.base.loaddata;

/**
 * onCreateView reports the first network check through the first two methods. A tap on the
 * no-network page reports the retry result through the last two.
 */
public interface LoadCallback {

    void onNetConnected();

    void onNetUnavailable();

    void onRetryOnline();

    void onRetryOffline();
}
