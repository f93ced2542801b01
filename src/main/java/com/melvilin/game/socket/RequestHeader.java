/*
 * A plain value holder. After construction, only reqId can be changed.
 */
package com.melvilin.game.socket;

/**
 * 请求包头：用户id、请求id、加密方式、命令码和两个扩展串
 */
public class RequestHeader {

    private long uid;
    private long reqId;
    private boolean encrypt;
    private int commandId;
    private String extend1;
    private String extend2;

    /**
     * This short form leaves reqId at 0, encrypt false and both extends null. Callers can assign
     * the request id later with setReqId.
     */
    public RequestHeader(long uid, int commandId) {
        this.uid = uid;
        this.commandId = commandId;
    }

    /**
     * commandId arrives as a short and is widened to int, so this constructor cannot carry a code
     * above 32767. The short constructor accepts any int.
     */
    public RequestHeader(long uid, boolean encrypt, short commandId, long reqId, String extend1, String extend2) {
        this.uid = uid;
        this.encrypt = encrypt;
        this.commandId = commandId;
        this.reqId = reqId;
        this.extend1 = extend1;
        this.extend2 = extend2;
    }

    public long getUid() {
        return uid;
    }

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public int getCommandId() {
        return commandId;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend2() {
        return extend2;
    }
}
