/*
 * Holds a long team id, a long apply id and an int status under TeamId, ApplyId and Status.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamApplyResult {

    @SerializedName("TeamId")
    private long teamId;
    
    @SerializedName("ApplyId")
    private long applyId;
    
    /**
     * A missing Status reads as 0, the same as an explicit 0.
     */
    @SerializedName("Status")
    private int status;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

	public long getApplyId() {
		return applyId;
	}

	public void setApplyId(long applyId) {
		this.applyId = applyId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
