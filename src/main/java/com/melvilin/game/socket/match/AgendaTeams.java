/*
 * Holds an agenda id, a user id and two team ids as boxed Longs, mapped by Gson to capitalised
 * JSON keys.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class AgendaTeams {

	/**
	 * Each field stays null when its key is absent, and by default Gson leaves null fields out
	 * when writing JSON.
	 */
	@SerializedName("AgendaId")
	private Long agendaId;

	@SerializedName("UserId")
	private Long userId;

	@SerializedName("TeamA")
	private Long teamA;

	@SerializedName("TeamB")
	private Long teamB;

	public Long getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Long agendaId) {
		this.agendaId = agendaId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getTeamA() {
		return teamA;
	}

	public void setTeamA(Long teamId) {
		this.teamA = teamId;
	}

	public Long getTeamB() {
		return teamB;
	}

	public void setTeamB(Long teamB) {
		this.teamB = teamB;
	}

}
