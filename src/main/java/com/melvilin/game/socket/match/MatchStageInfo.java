/*
 * Pairs a long match id with a stage string under MatchId and MatchStage, the first two fields of
 * MatchSchedule.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchStageInfo {

    @SerializedName("MatchId")
    private long matchId;

    /**
     * Null when the JSON omits MatchStage.
     */
    @SerializedName("MatchStage")
    private String matchStage;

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

}
