/*
 * A plain value holder. Only code and commandId have setters, and code is never set by a
 * constructor.
 */
package com.melvilin.game.socket;

import java.io.Serializable;

/**
 * 回包头：请求id、结果码、加密方式、命令码和扩展串
 */
public class ResponseHeader implements Serializable {

    private long requestId;
    private int code;
    private boolean encrypt;
    private int commandId;
    private String extend1;

    /**
     * Every field starts at zero, false or null until the setters run. code stays 0 unless setCode
     * is called.
     */
    public ResponseHeader() {
    }

    /**
     * As with RequestHeader, commandId is taken as a short here and widened into the int field.
     */
    public ResponseHeader(long requestId, short commandId, boolean encrypt, String extend1) {
        this.requestId = requestId;
        this.commandId = commandId;
        this.encrypt = encrypt;
        this.extend1 = extend1;
    }

    public long getRequestId() {
        return requestId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public String getExtend1() {
        return extend1;
    }

    @Override
    public String toString() {
        // The text shows only requestId, code and commandId. encrypt and extend1 are left out.
        return "ResponseHeader{requestId=" + requestId + ", code=" + code + ", commandId=" + commandId + '}';
    }
}
