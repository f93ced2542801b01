/*
 * Pairs a header with a body object of any type. Both can be set after construction.
 */
package com.melvilin.game.socket;

/**
 * 请求包：包头加消息体
 */
public class RpcRequest {

    private RequestHeader header;
    private Object data;

    public RpcRequest() {
    }

    public RpcRequest(RequestHeader header, Object data) {
        this.header = header;
        this.data = data;
    }

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
