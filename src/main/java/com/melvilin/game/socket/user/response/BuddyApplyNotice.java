/*
 * Holds a friend-request push as decoded by Gson, which fills each field from the JSON key named
 * in its SerializedName annotation, so Java field names can change but the keys must match the
 * JSON exactly.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送：好友申请
 */
public class BuddyApplyNotice implements Serializable {

    /**
     * Keys absent from the JSON leave these numeric fields at 0 and userName at null.
     */
    @SerializedName("ApplyId")
    private long applyId;

    @SerializedName("SenderId")
    private long senderId;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("AvatarId")
    private int avatarId;

    @SerializedName("Time")
    private long time;

    public long getApplyId() {
        return applyId;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getUserName() {
        return userName;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public long getTime() {
        return time;
    }
}
