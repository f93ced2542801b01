/*
 * When the fragment's countdown ends, it writes a finished label in gray on the time button and
 * sets countdownDone, so the give-up dialog switches to its no_gold message.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.R;
import com.melvilin.game.widgets.countdown.CountDownButton;

class GuessingFragmentCountdownListener implements CountDownButton.OnFinishListener {
    final GuessingFragmentDelegate fragment;

    GuessingFragmentCountdownListener(GuessingFragmentDelegate fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.timeButton.setText("倒计时已结束");
        fragment.timeButton.setTextColor(fragment.getActivity().getResources().getColor(R.color.gray_999999));
        fragment.countdownDone = true;
    }
}
