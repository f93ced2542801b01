/*
 * Wraps one primitive long club id bound to the JSON key ClubId.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class ClubIdOnly {

	@SerializedName("ClubId")
	private long clubId;

	public long getClubId() {
		return clubId;
	}

	public void setClubId(long clubId) {
		this.clubId = clubId;
	}
}
