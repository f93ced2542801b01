/*
 * Holds an account id and a game id that Gson reads from and writes to the JSON keys AccountId and
 * GameId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class AccountGame {

	public long getAccountId() {
		return accountId;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	@SerializedName("AccountId")
	private long accountId;

	@SerializedName("GameId")
	private int gameId;
}
