/*
 * Reloads the friend list through the presenter when a broadcast with action
 * guess_startbuddy_guess_success arrives, logging first; broadcasts with any other action are
 * ignored.
 */
package com.melvilin.game.game.guess.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GuessSuccessReceiver extends BroadcastReceiver {

    final GuessFriendActivityPresenter presenter;

    GuessSuccessReceiver(GuessFriendActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("guess_startbuddy_guess_success".equals(intent.getAction())) {
            com.orhanobut.logger.Logger.d("好友下注成功~~~~~~~~~~~~~~~~~");
            presenter.loadFriends();
        }
    }
}
