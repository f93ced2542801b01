/*
 * Holds a GameId and BetGold int pair with the same JSON keys as BetRequest; missing keys leave
 * each at 0.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class GameBet {
	@SerializedName("GameId")
	private int gameId;

	@SerializedName("BetGold")
	private int betGold;

	public int getBetGold() {
		return betGold;
	}

	public void setBetGold(int betGold) {
		this.betGold = betGold;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

}
