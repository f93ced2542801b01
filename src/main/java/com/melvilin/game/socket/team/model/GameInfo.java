/*
 * Gson model for one game entry, pairing its numeric GameId with its GameName. GamesResponse holds
 * a list of these, and a missing GameId reads as zero.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

public class GameInfo {
    @SerializedName("GameId")
    private long gameId;    //游戏Id
    @SerializedName("GameName")
    private String gameName;    //游戏名称

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
