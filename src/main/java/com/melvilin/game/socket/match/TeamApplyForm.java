/*
 * Collects a user id, team id, match id, a PlayIds string, two team-leader contact strings and an
 * apply fee, each bound by Gson to its capitalised JSON key.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class TeamApplyForm {

	@SerializedName("UserId")
	private Long userId;

	@SerializedName("TeamId")
	private Long teamId;

	/**
	 * A single String rather than a list; any splitting into separate ids must happen outside this
	 * class.
	 */
	@SerializedName("PlayIds")
	private String playIds;

	@SerializedName("MatchId")
	private Long matchId;
	
	@SerializedName("TeamLeaderQq")
	private String teamLeaderQq;

	@SerializedName("TeamLeaderPhone")
	private String teamLeaderPhone;

	/**
	 * A boxed Double, so it is null when absent, and as binary floating point a fee such as 0.1 is
	 * stored inexactly.
	 */
	@SerializedName("ApplyFee")
	private Double applyFee;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getPlayIds() {
		return playIds;
	}

	public void setPlayIds(String playIds) {
		this.playIds = playIds;
	}

	public Long getMatchId() {
		return matchId;
	}

	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}

	public String getTeamLeaderQq() {
		return teamLeaderQq;
	}

	public void setTeamLeaderQq(String teamLeaderQq) {
		this.teamLeaderQq = teamLeaderQq;
	}

	public String getTeamLeaderPhone() {
		return teamLeaderPhone;
	}

	public void setTeamLeaderPhone(String teamLeaderPhone) {
		this.teamLeaderPhone = teamLeaderPhone;
	}

	public Double getApplyFee() {
		return applyFee;
	}

	public void setApplyFee(Double applyFee) {
		this.applyFee = applyFee;
	}

	public Long getTeamId() {
		return teamId;
	}

	public void setTeamId(Long teamId) {
		this.teamId = teamId;
	}

}
