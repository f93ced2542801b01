/*
 * One click listener shared by the guess row's three containers. It reads the adapter's
 * guessListener at click time and forwards to the HomeFirstGuessActions method that matches the
 * view id.
 */
package com.melvilin.game.home.home;

import android.view.View;

import com.melvilin.game.R;

class HomeFirstGuessClickListener implements View.OnClickListener {
    final HomeFirstRecyclerViewAdapter adapter;

    HomeFirstGuessClickListener(HomeFirstRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, or with a view id outside the three containers, the click does
        // nothing.
        if (adapter.guessListener != null) {
            switch (v.getId()) {
                case R.id.home_frist_guess_match_container:
                    adapter.guessListener.onMatchClicked();
                    break;

                case R.id.home_frist_guess_person_container:
                    adapter.guessListener.onPersonClicked();
                    break;

                case R.id.home_frist_guess_friend_container:
                    adapter.guessListener.onFriendClicked();
                    break;
            }
        }
    }
}
