/*
 * Reply of a user lookup, reduced to the found user's id; a missing Uid key gives 0.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查找用户的回包
 */
public class FindUserResult implements Serializable {

    @SerializedName("Uid")
    private long uid;

    public long getUid() {
        return uid;
    }
}
