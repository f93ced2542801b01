/*
 * Bundles club summaries with the badge prefix and member ceiling sent alongside them, all decoded
 * by Gson from one JSON object.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubInfoList {
    @SerializedName("ClubInfoResultList")
    private List<ClubSummary> clubInfoResultList;
    @SerializedName("BadgeUrlPrefix")
    private String badgeUrlPrefix; //徽章图片前缀 + 相对路径 = 完整路径
    /**
     * The ceiling is kept as a String, so comparing it with member counts needs parsing first, and
     * Gson accepts a JSON number here and stores its text.
     */
    @SerializedName("ClubMemberMaxNumber")
    private String clubMemberMaxNumber; //联盟成员上限


    public String getBadgeUrlPrefix() {
        return badgeUrlPrefix;
    }

    public void setBadgeUrlPrefix(String badgeUrlPrefix) {
        this.badgeUrlPrefix = badgeUrlPrefix;
    }

    public List<ClubSummary> getClubInfoResultList() {
        return clubInfoResultList;
    }

    public void setClubInfoResultList(List<ClubSummary> clubInfoResultList) {
        this.clubInfoResultList = clubInfoResultList;
    }

    public String getClubMemberMaxNumber() {
        return clubMemberMaxNumber;
    }

    public void setClubMemberMaxNumber(String clubMemberMaxNumber) {
        this.clubMemberMaxNumber = clubMemberMaxNumber;
    }
}
