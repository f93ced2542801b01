/*
 * Holds a long user id, an ExistPwd string and two int sort values, bound by Gson to their
 * capitalised JSON keys.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class UserMatchFilter {
    @SerializedName("UserId")
    private long userId;

    /**
     * A String rather than a boolean, so whatever text the JSON carries is kept as is, or null if
     * absent.
     */
    @SerializedName("ExistPwd")
    private String existPwd;

    /**
     * Both sort fields read as 0 when omitted.
     */
    @SerializedName("WealthNumberSort")
    private int wealthNumberSort;

    @SerializedName("EnrollEndTimeSort")
    private int enrollEndTimeSort;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getExistPwd() {
        return existPwd;
    }

    public void setExistPwd(String existPwd) {
        this.existPwd = existPwd;
    }

    public int getWealthNumberSort() {
        return wealthNumberSort;
    }

    public void setWealthNumberSort(int wealthNumberSort) {
        this.wealthNumberSort = wealthNumberSort;
    }

	public int getEnrollEndTimeSort() {
		return enrollEndTimeSort;
	}

	public void setEnrollEndTimeSort(int enrollEndTimeSort) {
		this.enrollEndTimeSort = enrollEndTimeSort;
	}

}
