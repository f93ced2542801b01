/*
 * Holds only a long team id bound to TeamId, defaulting to 0 when absent.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamIdOnly {
	@SerializedName("TeamId")
    private long teamId;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
