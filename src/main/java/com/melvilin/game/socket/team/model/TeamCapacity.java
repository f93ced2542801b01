/*
 * Gson model comparing a team count with its ceiling, read from TeamNumber and MaxTeamNumber. Both
 * default to zero when missing.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

public class TeamCapacity {

    /**
     * Here TeamNumber is an int, while TeamInfo reads the same key as a String, so the key carries
     * a different JSON type in each model.
     */
    @SerializedName("TeamNumber")
    private int teamNumber;     //team number

    @SerializedName("MaxTeamNumber")
    private int maxTeamNumber;      //max team number


    public int getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(int teamNumber) {
        this.teamNumber = teamNumber;
    }

    public int getMaxTeamNumber() {
        return maxTeamNumber;
    }

    public void setMaxTeamNumber(int maxTeamNumber) {
        this.maxTeamNumber = maxTeamNumber;
    }
}
