/*
 * Receives rule confirmation and the chosen game and guess modes from the personal guessing
 * screen.
 */
package com.melvilin.game.game.guess.personal;

/**
 * 竞猜主界面的回调
 */
public interface GuessPersonalListener {
    void onRuleConfirmed();
    void setGameMode(int gameMode);
    void setGuessMode(int guessMode);
}
