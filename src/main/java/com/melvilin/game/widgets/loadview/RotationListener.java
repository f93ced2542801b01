/*
 * Writes each rotation value of the arc animator, in degrees from 0 to 360, into arcRotation and
 * requests a redraw; draw reads this field in canvas.rotate.
 */
package com.melvilin.game.widgets.loadview;

import android.animation.ValueAnimator;

class RotationListener implements ValueAnimator.AnimatorUpdateListener {

    final ArcPulseIndicator ballPulseIndicator;

    RotationListener(ArcPulseIndicator ballPulseIndicator) {
        this.ballPulseIndicator = ballPulseIndicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    	ballPulseIndicator.arcRotation = (float) animation.getAnimatedValue();
    	ballPulseIndicator.invalidateIndicator();
    }
}
