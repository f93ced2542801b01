/*
 * Holds a long match id, a stage string, a begin time string and three ints for interval type,
 * interval time and BoCount, each bound by Gson to a capitalised JSON key.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchSchedule {

    @SerializedName("MatchId")
    private long matchId;

    @SerializedName("MatchStage")
    private String matchStage;

    /**
     * BeginTime is stored as raw text; nothing here parses or validates its format, so any string
     * is kept as sent.
     */
    @SerializedName("BeginTime")
    private String beginTime;

    /**
     * The three int fields read as 0 when their keys are missing, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("IntervalType")
    private int intervalType; // 间隔类型

    @SerializedName("IntervalTime")
    private int intervalTime; // 间隔时间

    @SerializedName("BoCount")
    private int boCount; // bo局数

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public String getMatchStage() {
        return matchStage;
    }

    public void setMatchStage(String matchStage) {
        this.matchStage = matchStage;
    }

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public int getIntervalType() {
		return intervalType;
	}

	public void setIntervalType(int intervalType) {
		this.intervalType = intervalType;
	}

	public int getIntervalTime() {
		return intervalTime;
	}

	public void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public int getBoCount() {
		return boCount;
	}

	public void setBoCount(int boCount) {
		this.boCount = boCount;
	}

}
