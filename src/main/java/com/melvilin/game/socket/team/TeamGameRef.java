/*
 * Pairs a long team id with a long game id under TeamId and GameId.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamGameRef {

    @SerializedName("TeamId")
    private long teamId;

    /**
     * Unlike the int GameId in the match package, this is a long.
     */
    @SerializedName("GameId")
    private long gameId;

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

}
