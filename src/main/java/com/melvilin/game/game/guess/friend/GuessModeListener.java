/*
 * Keeps the view's guessMode in step with the radio group: the victory button gives 0, the ten
 * button gives 1, and any other id leaves it unchanged. submitBet sends this value as "type".
 */
package com.melvilin.game.game.guess.friend;

import android.widget.RadioGroup;

import com.melvilin.game.R;

class GuessModeListener implements RadioGroup.OnCheckedChangeListener {
    final GuessBettingView view;

    GuessModeListener(GuessBettingView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.guess_betting_guessmode_victory_cb:
                view.guessMode = 0;
                break;
            case R.id.guess_betting_guessmode_ten_cb:
                view.guessMode = 1;
                break;
        }
    }
}
