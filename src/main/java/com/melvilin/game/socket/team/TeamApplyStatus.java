/*
 * Has the same three fields and JSON keys as TeamApplyResult: TeamId, ApplyId and an int Status.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamApplyStatus {

    /**
     * All three fields are primitives, so absent keys yield 0 rather than null.
     */
    @SerializedName("TeamId")
    private long teamId;
    
    @SerializedName("ApplyId")
    private long applyId;
    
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
