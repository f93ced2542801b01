/*
 * Generic callback that receives a result and its response; the implementations in this package
 * use RpcResult and RpcResponse.
 */
package com.melvilin.game.socket;

public interface ResponseCallback<T, R> {

    void onResult(T t, R r);
}
