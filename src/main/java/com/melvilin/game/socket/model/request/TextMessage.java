/*
 * The body carries only a target uid under "TargetUid". No message text is included.
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 申请添加好友
 */
public class TextMessage {

    @SerializedName("TargetUid")
    private long targetUid;

    public long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
