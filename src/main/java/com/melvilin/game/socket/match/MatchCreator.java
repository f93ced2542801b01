/*
 * Pairs a creator string with a boxed Long match id under CreateUser and MatchId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchCreator {

	@SerializedName("CreateUser")
	private String createUser;

	/**
	 * Boxed, so a missing MatchId reads as null rather than 0.
	 */
	@SerializedName("MatchId")
	private Long matchId;

	public Long getMatchId() {
		return matchId;
	}

	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

}
