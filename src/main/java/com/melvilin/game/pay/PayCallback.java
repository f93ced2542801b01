/*
 * Reports a payment request's outcome as an error string or a response object.
 */
package com.melvilin.game.pay;

public interface PayCallback {
    void onError(String result);
    void onResponse(Object response);
}
