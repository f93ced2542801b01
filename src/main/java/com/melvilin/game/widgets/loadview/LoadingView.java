/*
 * Delays the indicator's appearance and holds it up for a minimum time, using three flags, a start
 * time and two runnables posted on this view's own message queue. show() clears any pending hide
 * and posts showRunnable once, MIN_DELAY ms later. hide() cancels a pending show and then either
 * goes GONE at once or posts hideRunnable for the rest of MIN_SHOW_TIME. The indicator drawable
 * draws into this view, is sized to it, and runs only while the view is attached to a window.
 */
package com.melvilin.game.widgets.loadview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws an ArcPulseIndicator. {@link #show()} shows it only after a short delay, and
 * {@link #hide()} keeps it up for a minimum time once shown, so quick loads don't flash it.
 */
public class LoadingView extends View {

    private static final long MIN_SHOW_TIME = 500;
    private static final long MIN_DELAY = 500;

    /**
     * A value of -1 means no start time is recorded, and hide() then treats the view as never
     * shown. The fields are package-private, so code in this package, such as the two runnables
     * built with this view, can reach them.
     */
    long startTime = -1L;
    boolean hideScheduled;
    boolean showScheduled;
    boolean cancelled;

    private final Indicator indicator = new ArcPulseIndicator();
    private final Runnable hideRunnable = new HideLoadingRunnable(this);
    private final Runnable showRunnable = new ShowLoadingRunnable(this);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes this view the drawable's callback, so the indicator's invalidate and scheduling
        // requests come here.
        indicator.setCallback(this);
    }

    public void show() {
        startTime = -1L;
        cancelled = false;
        removeCallbacks(hideRunnable);
        hideScheduled = false;
        // The guard keeps repeated show() calls from posting a second showRunnable, so the delay
        // counts from the first call.
        if (!showScheduled) {
            postDelayed(showRunnable, MIN_DELAY);
            showScheduled = true;
        }
    }

    public void hide() {
        cancelled = true;
        removeCallbacks(showRunnable);
        showScheduled = false;
        long shownFor = System.currentTimeMillis() - startTime;
        // If startTime was recorded 200 ms ago, shownFor is 200, which is below 500, so
        // hideRunnable is posted for the remaining 300 ms; with startTime at -1 the view goes GONE
        // at once.
        if (startTime == -1L || shownFor >= MIN_SHOW_TIME) {
            setVisibility(GONE);
        } else if (!hideScheduled) {
            postDelayed(hideRunnable, MIN_SHOW_TIME - shownFor);
            hideScheduled = true;
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without accepting the indicator here, invalidations coming from it would not redraw this
        // view.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        indicator.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes both pending runnables so neither runs after the view has left its window.
        indicator.stop();
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
        super.onDetachedFromWindow();
    }
}
