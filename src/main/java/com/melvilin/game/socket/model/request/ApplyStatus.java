/*
 * Pairs one application id with a status code, sent as "ApplyId" and "Status".
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 处理好友申请：1 同意，2 拒绝
 */
public class ApplyStatus {

    @SerializedName("ApplyId")
    private long applyId;

    @SerializedName("Status")
    private int status;

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted. Nothing limits status to the two meaningful codes.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
