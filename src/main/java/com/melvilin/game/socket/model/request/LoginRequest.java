/*
 * The login body, mapped to the JSON keys in each annotation. Only userName has a getter, and the
 * other fields are set-only.
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 登录请求
 */
public class LoginRequest {

    @SerializedName("UserName")
    private String userName;

    @SerializedName("UserPwd")
    private String userPwd;

    @SerializedName("Ip")
    private String ip;

    @SerializedName("ClientType")
    private int clientType;

    /**
     * This is a boxed Integer, so it can stay null. With Gson's default settings, a null field is
     * left out of the JSON, while the int clientType is always written, even as 0.
     */
    @SerializedName("LoginType")
    private Integer loginType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }
}
