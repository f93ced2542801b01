/*
 * Wraps a Button and a ButtonCountDownTimer into one countdown control. start() disables the
 * button and runs the timer; the timer relabels the button on each tick and re-enables it at the
 * end, then calls the listener stored here.
 */
package com.melvilin.game.widgets.countdown;

import android.widget.Button;

public class CountDownButton {

    /**
     * Callback fired when the time is up.
     */
    public interface OnFinishListener {
        void onFinish();
    }

    private AbstractCountDownTimer timer;
    private Button button;
    OnFinishListener listener;

    public CountDownButton(Button button, String prefix, String suffix, int duration, int interval) {
        this.button = button;

        // Arguments are in seconds and are converted to milliseconds; interval is shortened by 10
        // ms, so duration 60 with interval 1 gives 60000 ms total and 990 ms ticks.
        timer = new ButtonCountDownTimer(this, duration * 1000, interval * 1000 - 10, button,
                prefix, suffix);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void start() {
        // The button stays disabled until ButtonCountDownTimer.onFinish re-enables it.
        button.setEnabled(false);
        timer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

}
