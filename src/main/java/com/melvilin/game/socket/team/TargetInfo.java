/*
 * Pairs a long game id with a target name string under GameId and TargetName.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TargetInfo {

	/**
	 * A long here, whereas the match package types GameId as int.
	 */
	@SerializedName("GameId")
	private long gameId;

	@SerializedName("TargetName")
	private String targetName;

	public long getGameId() {
		return gameId;
	}

	public void setGameId(long gameId) {
		this.gameId = gameId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

}
