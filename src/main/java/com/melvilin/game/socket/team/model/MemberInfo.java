/*
 * Gson model for one member: the user id, the user name and the club roles that user holds.
 * TeamMembers carries a list of these for a single team.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;
import com.melvilin.game.socket.wallet.club.ClubRole;

import java.util.List;

public class MemberInfo {
    @SerializedName("UserId")
    private long userId;    //用户id
    @SerializedName("UserName")
    private String userName;    //用户名
    /**
     * This is null, not empty, when the payload omits Roles, so callers should check it before
     * iterating.
     */
    @SerializedName("Roles")
    private List<ClubRole> roles;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ClubRole> getRoles() {
        return roles;
    }

    public void setRoles(List<ClubRole> roles) {
        this.roles = roles;
    }
}
