/*
 * Wraps a single int read from the JSON key AverageTime, left at 0 when that key is missing.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class AverageTimeHolder {

	@SerializedName("AverageTime")
	public int averageTime;

	public int getAverageTime() {
		return averageTime;
	}

	public void setAverageTime(int averageTime) {
		this.averageTime = averageTime;
	}

}
