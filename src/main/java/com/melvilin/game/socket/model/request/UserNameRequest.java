/*
 * The body carries one user name under the case-sensitive "UserName" key.
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 按用户名查找用户
 */
public class UserNameRequest {

    @SerializedName("UserName")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
