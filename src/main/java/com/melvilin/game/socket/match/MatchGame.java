/*
 * Holds a match id and an int game id under MatchId and GameId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class MatchGame {
    /**
     * A String here, unlike the long or Long MatchId in other classes of this package.
     */
    @SerializedName("MatchId")
    private String matchId;

    @SerializedName("GameId")
    private int gameId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
