package com.melvilin.game.widgets.countdown;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Handler-driven countdown. start() posts a first tick, onTick fires every interval, and onFinish
 * fires once stopTime passes. The handler binds to the constructing thread's Looper, so this must
 * be created on such a thread.
 */
public abstract class AbstractCountDownTimer {
    /**
     * User-specified total duration.
     */
    long millisInFuture;
    /**
     * User-specified tick interval time.
     */
    long countdownInterval;
    /**
     * Real time destination to stop counting at.
     */
    long stopTime;
    /**
     * The handler checks this under the timer's lock. Once it is true, queued ticks are ignored.
     */
    boolean cancelled = false;
    private static final int MSG_TICK = 0xffff;
    private Handler handler = new TimerHandler(this);

    /**
     * @param millisInFuture    The number of millis in the future from the call to
     *                          {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public AbstractCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    final public synchronized void cancel() {
        cancelled = true;
        if (handler != null)
            handler.removeMessages(MSG_TICK);
        // cancel() is final: the handler is released, so the timer cannot be started again.
        handler = null;
    }

    /**
     * Start the countdown.
     */
    public final synchronized AbstractCountDownTimer start() {
        cancelled = false;
        // A zero or negative duration finishes at once and posts nothing.
        if (millisInFuture <= 0) {
            onFinish();
        } else {
            // elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
            // changes.
            stopTime = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(MSG_TICK));
        }
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public void onFinish() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
        // Zeroing the duration stops the handler scheduling further ticks. A later start() then
        // finishes immediately.
        millisInFuture = 0;
        countdownInterval = 0;
    }
}
