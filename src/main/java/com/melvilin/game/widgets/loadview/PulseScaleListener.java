/*
 * Feeds each value of the dot animator into the indicator's dotScale field and calls
 * invalidateIndicator, so the next draw uses the new scale.
 */
package com.melvilin.game.widgets.loadview;

import android.animation.ValueAnimator;

class PulseScaleListener implements ValueAnimator.AnimatorUpdateListener {
	final ArcPulseIndicator indicator;

	PulseScaleListener(ArcPulseIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		indicator.dotScale = (float) animation.getAnimatedValue();
		indicator.invalidateIndicator();
	}
}
