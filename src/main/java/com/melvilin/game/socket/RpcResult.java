/*
 * Holds the result passed to a request callback. It is filled through setters and starts with code
 * 0 and null message and data.
 */
package com.melvilin.game.socket;

import java.io.Serializable;

/**
 * 交给请求回调的结果：结果码，成功时的数据或失败时的错误信息
 */
public class RpcResult implements Serializable {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * data is an Object, so the callback casts it to the type it expects.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
