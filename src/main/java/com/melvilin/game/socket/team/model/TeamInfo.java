/*
 * Gson model for one team as listed in TeamResultsResponse: its id, name, number, size limit,
 * captain and game name. Primitive fields default to zero and strings to null when their keys are
 * missing.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

public class TeamInfo {
    @SerializedName("TeamId")
    private long teamId;    //战队Id
    @SerializedName("TeamName")
    private String teamName;    //战队名称
    /**
     * Kept as a String, unlike the int TeamNumber in TeamCapacity, so any numeric comparison needs
     * a parse first.
     */
    @SerializedName("TeamNumber")
    private String teamNumber;    //战队编号
    /**
     * The JSON key is TeamMaxNumber, while TeamCapacity reads MaxTeamNumber. The two names are not
     * interchangeable when building payloads.
     */
    @SerializedName("TeamMaxNumber")
    private int teamMaxNumber;    //战队最大人数
    @SerializedName("CaptainId")
    private long captainId;    //战队长Id
    @SerializedName("CaptainName")
    private String captainName;    //战队长
    /**
     * Holds the game's name, not its id, so matching a team to a GameInfo entry goes through the
     * name.
     */
    @SerializedName("GameName")
    private String gameName;    //游戏类型

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public int getTeamMaxNumber() {
        return teamMaxNumber;
    }

    public void setTeamMaxNumber(int teamMaxNumber) {
        this.teamMaxNumber = teamMaxNumber;
    }

    public long getCaptainId() {
        return captainId;
    }

    public void setCaptainId(long captainId) {
        this.captainId = captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
