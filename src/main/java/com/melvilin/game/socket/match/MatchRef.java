/*
 * Holds just a primitive long under MatchId, the same shape as MatchIdQuery.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchRef {
    @SerializedName("MatchId")
    private long matchId;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }
}
