package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

/**
 * A game the guess screen can select; shown by its name.
 */
public class GameListRespBean implements BaseBean {

    public int gameId;
    public String gameName;

    public GameListRespBean(int gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    @Override
    public String toString() {
        return gameName;
    }
}
