/*
 * Maps checked ids from a GuessPersonFragment's mode radio groups to its listener. The victory and
 * ten buttons set guess mode 0 and 1, and the qualifying and match buttons set game mode 4 and 3.
 * With no listener attached, or an id outside these four, the change is ignored.
 */
package com.melvilin.game.game.guess.personal;

import android.widget.RadioGroup;

import com.melvilin.game.R;

class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GuessPersonFragment fragment;

    ModeRadioListener(GuessPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragment.listener != null) {
            switch (checkedId) {
                case R.id.guess_person_guessmode_victory_cb:
                    fragment.listener.setGuessMode(0);
                    break;
                case R.id.guess_person_guessmode_ten_cb:
                    fragment.listener.setGuessMode(1);
                    break;
                case R.id.guess_person_gamemode_qualifying_cb:
                    fragment.listener.setGameMode(4);
                    break;
                case R.id.guess_person_gamemode_match_cb:
                    fragment.listener.setGameMode(3);
                    break;
            }
        }
    }
}
