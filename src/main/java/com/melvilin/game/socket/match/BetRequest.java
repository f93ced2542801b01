/*
 * Holds a game id and a gold bet amount as ints bound to GameId and BetGold; absent keys leave
 * them at 0.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class BetRequest {

	@SerializedName("GameId")
	private int gameId;

	@SerializedName("BetGold")
	private int betGold;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getBetGold() {
		return betGold;
	}

	public void setBetGold(int betGold) {
		this.betGold = betGold;
	}

}
