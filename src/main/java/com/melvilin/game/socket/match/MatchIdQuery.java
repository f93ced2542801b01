/*
 * Wraps a primitive long match id under MatchId, so an absent key reads as 0, not null.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchIdQuery {

    @SerializedName("MatchId")
    private long matchId;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

}
