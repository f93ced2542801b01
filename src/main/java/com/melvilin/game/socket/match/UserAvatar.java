/*
 * Pairs a long user id with an int avatar id under UserId and AvatarId; absent keys leave both at
 * 0.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class UserAvatar {
	@SerializedName("UserId")
	private long userId;

	@SerializedName("AvatarId")
	private int avatarId;
	
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public int getAvatarId() {
		return avatarId;
	}

	public void setAvatarId(int avatarId) {
		this.avatarId = avatarId;
	}
	
}
