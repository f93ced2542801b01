/*
 * Pairs a long match id with a text value bound to MatchId and MatchPwd.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchPassword {
    @SerializedName("MatchId")
    private long matchId;

    /**
     * Held as a plain String; this class neither checks nor transforms it.
     */
    @SerializedName("MatchPwd")
    private String matchPwd;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public String getMatchPwd() {
        return matchPwd;
    }

    public void setMatchPwd(String matchPwd) {
        this.matchPwd = matchPwd;
    }
}
