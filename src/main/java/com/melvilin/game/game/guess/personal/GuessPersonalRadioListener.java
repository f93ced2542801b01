/*
 * Turns checked ids from the guessing screen's two radio groups into listener calls. The victory
 * and ten-game buttons set guess mode 0 and 1, and the qualifying and match buttons set game mode
 * 4 and 3. Nothing is forwarded while no listener is attached, or for any other id.
 */
package com.melvilin.game.game.guess.personal;

import android.widget.RadioGroup;

import com.melvilin.game.R;

class GuessPersonalRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GuessPersonalFragment fragment;

    GuessPersonalRadioListener(GuessPersonalFragment fragment) {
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
