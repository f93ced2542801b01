/*
 * Describes one club member as listed to others: ids, nickname, level, wealth, online state,
 * avatar, region, in-game id and roles. Gson fills each field from its capitalized key, and
 * ClubMemberList carries a list of these. The numeric fields are primitives and decode as 0 when
 * absent, while the strings and the roles list stay null.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubMember {
    /**
     * memberId and userId are separate numbers, so lookups by member and by user must each use the
     * matching one.
     */
    @SerializedName("MemberId")
    private long memberId; //队员的ID
    @SerializedName("UserId")
    private long userId; //队员的用户ID
    @SerializedName("UserName")
    private String userName; //用户的昵称
    @SerializedName("Level")
    private long level; //等级
    @SerializedName("Worth")
    private long worth; //财富值
    @SerializedName("Status")
    private int status; //在线状态
    /**
     * Avatars is a String and AvatarId an int; the class keeps both side by side and does not
     * choose between them.
     */
    @SerializedName("Avatars")
    private String avatars;  //头像
    @SerializedName("AreaName")
    private String areaName; //区域
    @SerializedName("LolId")
    private String lolId; //游戏角色ID
    /**
     * Elements decode as ClubRole, the same type ClubDetail uses for its role list.
     */
    @SerializedName("Roles")
    private List<ClubRole> roles;
    @SerializedName("AvatarId")
    private int avatarId;

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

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

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public long getWorth() {
        return worth;
    }

    public void setWorth(long worth) {
        this.worth = worth;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getLolId() {
        return lolId;
    }

    public void setLolId(String lolId) {
        this.lolId = lolId;
    }

    public List<ClubRole> getRoles() {
        return roles;
    }

    public void setRoles(List<ClubRole> roles) {
        this.roles = roles;
    }
}
