/*
 * Holds only an int game id under the JSON key GameId, like GameIdOnly and GameIdRequest.
 */
package com.melvilin.game.socket.match;

import com.google.gson.annotations.SerializedName;

public class GameQuery {
    @SerializedName("GameId")
    private int gameId;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
