/*
 * Receives the toggle broadcast and moves the game pager to the index it carries, keeping
 * GameFragmentPresenter.currentIndex in step.
 */
package com.melvilin.game.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GameToggleReceiver extends BroadcastReceiver {

    final GameFragmentPresenter presenter;

    GameToggleReceiver(GameFragmentPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("game_toggle_status_change")) {
            // A missing extra defaults to 0, the first tab.
            int gameStatus = intent.getIntExtra("game_toggle_tatus", 0);
            presenter.currentIndex = gameStatus;
            GameFragment gameFragment = (GameFragment) presenter.viewDelegate;
            gameFragment.selectTab(gameStatus);
        }
    }
}
