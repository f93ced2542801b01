/*
 * Lets subclasses describe an animation as a frame painter plus a list of ValueAnimators.
 * draw(Canvas) passes the shared paint to the subclass's draw, so alpha and color filter reach
 * every frame. start builds the animators once, attaches the listeners recorded with bindListener
 * and starts each animator. stop removes all update listeners and ends each animator, while the
 * recorded listeners stay in the map so the next start attaches them again.
 */
package com.melvilin.game.widgets.loadview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An animated loading drawable: subclasses draw one frame and build the animators that change
 * what they draw.
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keys must be the very instances that createAnimators returns, for example bound from inside
     * createAnimators; otherwise start finds no listener for them.
     */
    private final Map<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> animators;

    public Indicator() {
        paint.setColor(Color.parseColor("#0089b2"));
    }

    public int getIndicatorWidth() {
        return getBounds().width();
    }

    public int getIndicatorHeight() {
        return getBounds().height();
    }

    public void invalidateIndicator() {
        invalidateSelf();
    }

    /**
     * The listener is attached when the indicator starts and removed when it stops.
     */
    public void bindListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    @Override
    public void start() {
        // Built on the first start only; every later start reuses the same list.
        if (animators == null) {
            animators = createAnimators();
        }
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            // This also drops listeners added other than through bindListener; end moves each
            // animator to its final value.
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            // One started animator is enough, so start returns early while any animator is
            // started, including one still in its start delay.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever alpha or color filter is set.
        return PixelFormat.TRANSLUCENT;
    }
}
