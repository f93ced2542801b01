/*
 * Wraps a single primitive long team id under the JSON key TeamId.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamDetailQuery {
	@SerializedName("TeamId")
	private long teamId;

	public long getTeamId() {
		return teamId;
	}

	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
}
