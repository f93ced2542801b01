/*
 * Pairs an int version with an int game id under Version and GameId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class VersionGame {
    /**
     * Defaults to 0 when the Version key is missing.
     */
    @SerializedName("Version")
    private int version;

    @SerializedName("GameId")
    private int gameId;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
