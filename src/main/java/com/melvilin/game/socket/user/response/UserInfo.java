/*
 * Current user after login; only the Uid key is read and Gson skips any other key.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录结果：当前用户
 */
public class UserInfo implements Serializable {

    @SerializedName("Uid")
    private long uid;

    public long getUid() {
        return uid;
    }
}
