/*
 * Holds one game name, decoded by Gson from the GameName key, and ClubSummary keeps a list of
 * these.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

public class ClubGame {
    @SerializedName("GameName")
    private String gameName;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
