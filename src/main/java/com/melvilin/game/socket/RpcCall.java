/*
 * Holds a pending request, the callback waiting for its answer and a timeout value.
 */
package com.melvilin.game.socket;

/**
 * 一个等待回包的请求
 */
public class RpcCall {

    private ResponseCallback listener;
    private RpcRequest request;
    private long timeout;

    /**
     * Only the listener can be read back. request and timeout have setters alone.
     */
    public ResponseCallback getListener() {
        return listener;
    }

    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void setRequest(RpcRequest request) {
        this.request = request;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
