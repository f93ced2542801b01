/*
 * Callbacks fired when the guess row's match, person or friend area is tapped.
 */
package com.melvilin.game.home.home;

public interface HomeFirstGuessActions {
    void onMatchClicked();

    void onPersonClicked();

    void onFriendClicked();
}
