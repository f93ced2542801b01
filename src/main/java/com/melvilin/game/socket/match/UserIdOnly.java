/*
 * Wraps one primitive long user id bound to the JSON key UserId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class UserIdOnly {

	@SerializedName("UserId")
	private long userId;

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
