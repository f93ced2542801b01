package com.melvilin.game.widgets.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Each tick runs under the timer's monitor, the same lock held by cancel() and start(), so a tick
 * never interleaves with them.
 */
class TimerHandler extends Handler {

    final AbstractCountDownTimer timer;

    TimerHandler(AbstractCountDownTimer countDownTimer) {
        timer = countDownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized(timer) {
            if (timer.cancelled) {
                return;
            }

            // Remaining time is recomputed from stopTime on each message, so late deliveries don't
            // add up to drift.
            final long millisLeft = timer.stopTime - SystemClock.elapsedRealtime();

            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.countdownInterval && timer.millisInFuture > 0) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(0xffff), millisLeft);
            } else if (timer.millisInFuture > 0){
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.countdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.countdownInterval;

                // 0xffff must equal MSG_TICK so cancel() and onFinish() can remove these messages.
                // With a 990 ms interval and a 2100 ms onTick, the delay goes -1110, -120, then
                // 870.
                sendMessageDelayed(obtainMessage(0xffff), delay);
            }
        }
    }
}
