/*
 * Holds a game id, a region id and a nickname, mapped by Gson to GameId, RegionId and NickName.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class GameRegionNick {

	@SerializedName("GameId")
	private int gameId;

	@SerializedName("RegionId")
	private int regionId;

	/**
	 * The nickname stays null when its key is absent, while both int ids fall back to 0.
	 */
	@SerializedName("NickName")
	private String nickName;

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

}
