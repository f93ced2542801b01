/*
 * Wraps a boxed Long MatchId, which stays null when the JSON omits it.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchIdRequest {

	@SerializedName("MatchId")
	private Long matchId;

	public Long getMatchId() {
		return matchId;
	}

	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}

}
