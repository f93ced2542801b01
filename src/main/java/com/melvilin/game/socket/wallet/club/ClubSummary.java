/*
 * Extends ClubDetail with member and team totals, a user nickname and a list of games, and is the
 * element type of the lists in ClubListResult and ClubInfoList.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubSummary extends ClubDetail {
    /**
     * Gson also reads every ClubDetail key into the inherited fields, and declaring a key here
     * that ClubDetail already uses makes Gson reject the class.
     */
    @SerializedName("CountClubMembers")
    private Long countClubMembers; //联盟成员总数
    @SerializedName("UserName")
    private String userName; //用户昵称
    /**
     * The two totals are boxed, so a list entry missing either one yields null.
     */
    @SerializedName("CountClubTeam")
    private Long countClubTeam; //联盟团队总数
    @SerializedName("GameInfos")
    private List<ClubGame> gameInfos;

    public Long getCountClubMembers() {
        return countClubMembers;
    }

    public void setCountClubMembers(Long countClubMembers) {
        this.countClubMembers = countClubMembers;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getCountClubTeam() {
        return countClubTeam;
    }

    public void setCountClubTeam(Long countClubTeam) {
        this.countClubTeam = countClubTeam;
    }

    public List<ClubGame> getGameInfos() {
        return gameInfos;
    }

    public void setGameInfos(List<ClubGame> gameInfos) {
        this.gameInfos = gameInfos;
    }
}
