/*
 * The body carries one uid, sent as "TargetUid". It is 0 unless set.
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 删除好友
 */
public class TargetUidRequest {

    @SerializedName("TargetUid")
    private long targetUid;

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
