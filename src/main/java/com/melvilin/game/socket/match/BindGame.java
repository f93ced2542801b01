/*
 * Pairs a long bind id with an int game id, bound by Gson to BindId and GameId.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class BindGame {

    /**
     * A long, so ids beyond the int range fit here.
     */
    @SerializedName("BindId")
    private long bindId;

    @SerializedName("GameId")
    private int gameId;

    public long getBindId() {
        return bindId;
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
