/*
 * Holds an int game id, a String match id and an int status under GameId, MatchId and Status.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchStatus {
    @SerializedName("GameId")
    private int gameId;

    @SerializedName("MatchId")
    private String matchId;

    /**
     * A missing Status key leaves 0, which cannot be told apart from a sent 0.
     */
    @SerializedName("Status")
    private int status;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
