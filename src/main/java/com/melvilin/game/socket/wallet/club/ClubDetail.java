/*
 * Describes one club as sent by the server: its identity, level and experience, the texts shown to
 * members, its score, a timestamp, the reader's member id, log entries and role definitions. Gson
 * fills every field from the capitalized key in its annotation, and ClubSummary inherits all of
 * them, so club lists use the same keys. Primitive long fields decode as 0 when their key is
 * absent, while integral, a boxed Long, stays null.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ClubDetail {
    @SerializedName("ClubID")
    private long clubId;
    @SerializedName("ClubName")
    private String clubName;
    @SerializedName("ClubLevel")
    private long clubLevel;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("LevelExperience")
    private long levelExperience;
    @SerializedName("Announcement")
    private String announcement; //公告
    @SerializedName("Intro")
    private String intro; //简介
    @SerializedName("Slogan")
    private String slogan; //宣言
    /**
     * Integral is the only boxed number here, so it is the one numeric field whose absence can be
     * told apart from zero.
     */
    @SerializedName("Integral")
    private Long integral; //联盟积分
    /**
     * Gson parses this with the date format set on its instance, and the resulting Date holds an
     * instant with no time zone of its own.
     */
    @SerializedName("Date")
    private Date date;
    @SerializedName("MemberID")
    private long memberId; //成员的ID
    /**
     * The element type is ClubLog, so each entry is decoded with that class's own keys.
     */
    @SerializedName("LogList")
    private List<ClubLog> logList; //联盟日志
    @SerializedName("BadgeUrlPrefix")
    private String badgeUrlPrefix; //徽章图片前缀 + 相对路径 = 完整路径
    /**
     * Elements decode as ClubRole, the same type ClubMember uses, so both share one key layout.
     */
    @SerializedName("Roles")
    private List<ClubRole> roles;


    public long getClubId() {
        return clubId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public long getClubLevel() {
        return clubLevel;
    }

    public void setClubLevel(long clubLevel) {
        this.clubLevel = clubLevel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getLevelExperience() {
        return levelExperience;
    }

    public void setLevelExperience(long levelExperience) {
        this.levelExperience = levelExperience;
    }

    public List<ClubLog> getLogList() {
        return logList;
    }

    public void setLogList(List<ClubLog> logList) {
        this.logList = logList;
    }

    public String getBadgeUrlPrefix() {
        return badgeUrlPrefix;
    }

    public void setBadgeUrlPrefix(String badgeUrlPrefix) {
        this.badgeUrlPrefix = badgeUrlPrefix;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public List<ClubRole> getRoles() {
        return roles;
    }

    public void setRoles(List<ClubRole> roles) {
        this.roles = roles;
    }
}
