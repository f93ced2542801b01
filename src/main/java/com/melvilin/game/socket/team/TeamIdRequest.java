/*
 * Wraps a primitive long TeamId, the same shape as TeamIdOnly and TeamQuery.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamIdRequest {

    @SerializedName("TeamId")
    private long teamId;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

}
