/*
 * Pairs a target name string with a long team id under TargetName and TeamId.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TargetTeam {

    public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * Null when TargetName is absent, while teamId falls back to 0.
	 */
	@SerializedName("TargetName")
    private String targetName;

    @SerializedName("TeamId")
    private long teamId;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
