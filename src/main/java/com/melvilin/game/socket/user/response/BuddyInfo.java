/*
 * One friend entry as Gson decodes it from the buddy list reply. Uid, user name and avatar are
 * read-only once decoded, while status and online have setters so a caller can change an entry in
 * place without rebuilding the list.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 好友；online 在列表里标记有未读消息
 */
public class BuddyInfo implements Serializable {

    @SerializedName("Uid")
    private long uid;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("AvatarId")
    private int avatarId;

    @SerializedName("Status")
    private int status;

    @SerializedName("Online")
    private boolean online;

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes a new status code, the same int code that UserStatusResponse carries.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
