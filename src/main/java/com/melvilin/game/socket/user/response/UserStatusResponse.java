/*
 * Push that a friend's status changed, decoded by Gson into a uid and an int status code; the
 * setters also let an instance be built or edited locally.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送：好友状态改变（UserStatus 的码）
 */
public class UserStatusResponse implements Serializable {

    @SerializedName("Uid")
    private long uid;

    @SerializedName("Status")
    private int status;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
