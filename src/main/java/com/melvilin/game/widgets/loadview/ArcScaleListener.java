/*
 * Copies each animated value of the arc scale animator into the indicator's arcScale field and
 * requests a redraw, so draw applies it.
 */
package com.melvilin.game.widgets.loadview;

import android.animation.ValueAnimator;

class ArcScaleListener implements ValueAnimator.AnimatorUpdateListener {

	    final ArcPulseIndicator indicator;

	    ArcScaleListener(ArcPulseIndicator indicator) {
	        this.indicator = indicator;
	    }

	    @Override
	    public void onAnimationUpdate(ValueAnimator animation) {
	    	indicator.arcScale = (float) animation.getAnimatedValue();
	    	indicator.invalidateIndicator();
	    }
	}
