/*
 * Holds a decoded header and a body typed only as Object.
 */
package com.melvilin.game.socket;

import java.io.Serializable;

/**
 * 回包或推送：包头加按命令码解出的消息体
 */
public class RpcResponse implements Serializable {

    private ResponseHeader header;
    private Object data;

    public RpcResponse(ResponseHeader header, Object data) {
        this.header = header;
        this.data = data;
    }

    public ResponseHeader getHeader() {
        return header;
    }

    /**
     * Callers must cast this value to the class that matches the header's commandId.
     */
    public Object getData() {
        return data;
    }
}
