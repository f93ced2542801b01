/*
 * Pairs a team name string with a long game id under TeamName and GameId.
 */
package com.melvilin.game.socket.team;

import com.google.gson.annotations.SerializedName;

public class TeamProfile {
    /**
     * Null when TeamName is absent, while gameId falls back to 0.
     */
    @SerializedName("TeamName")
    private String teamName;

    @SerializedName("GameId")
    private long gameId;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
