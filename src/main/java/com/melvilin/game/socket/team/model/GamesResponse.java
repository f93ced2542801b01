/*
 * Gson model whose GetGames key maps to a list of GameInfo entries. The list is null, not empty,
 * if the key is absent.
 */
package com.melvilin.game.socket.team.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//GetGames返回
public class GamesResponse {
    @SerializedName("GetGames")
    private List<GameInfo> games;

    public List<GameInfo> getGames() {
        return games;
    }

    public void setGames(List<GameInfo> games) {
        this.games = games;
    }
}
