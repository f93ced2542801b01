/*
 * Pairs a long user id with a long battle id under UserId and BattleId, each 0 when its key is
 * absent.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class UserBattle {
	@SerializedName("UserId")
	private long userId;

	@SerializedName("BattleId")
	private long battleId;

	public long getBattleId() {
		return battleId;
	}

	public void setBattleId(long battleId) {
		this.battleId = battleId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
