/*
 * Callback for a newly selected game tab, given its zero-based pager position.
 */
package com.melvilin.game.game;

public interface GameTabListener {

    void onGameTabChanged(int index);

}
