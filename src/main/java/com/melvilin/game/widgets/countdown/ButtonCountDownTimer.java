/*
 * Shows a countdown on a button. Each tick writes the prefix, the whole seconds left and the
 * suffix as the button's text. When time runs out it stops further ticks, re-enables the button
 * and notifies the owning CountDownButton's listener, if one is set.
 */
package com.melvilin.game.widgets.countdown;

import android.widget.Button;

class ButtonCountDownTimer extends AbstractCountDownTimer {

    final Button button;
    final String prefix;
    final String suffix;
    final CountDownButton owner;

    ButtonCountDownTimer(CountDownButton owner, long millisInFuture, long countDownInterval,
                         Button button, String prefix, String suffix) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.button = button;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adds 15 ms before dividing to whole seconds, so a tick that arrives just under a
        // boundary still shows the higher second; for example, 59990 ms gives 60005 / 1000 = 60.
        button.setText(prefix + (millisUntilFinished + 15) / 1000 + suffix);
    }

    @Override
    public void onFinish() {
        // Uses cancel() rather than the base onFinish(), so pending ticks are removed while
        // millisInFuture and countdownInterval keep their values.
        super.cancel();
        button.setEnabled(true);
        if (owner.listener != null)
            owner.listener.onFinish();
    }
}
