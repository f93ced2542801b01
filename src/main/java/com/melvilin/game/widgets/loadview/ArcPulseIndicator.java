/*
 * Draws a loading indicator made of a filled center dot and two opposing quarter arcs, animated by
 * three looping one-second animators. createAnimators builds the animators and binds each one to a
 * listener that writes one of the three float fields and asks for a redraw. draw then reads those
 * fields on each frame, so the dot scale, arc scale and arc rotation are state shared between the
 * listeners and draw.
 */
package com.melvilin.game.widgets.loadview;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class ArcPulseIndicator extends Indicator {

	    /**
	     * Scale of the center dot, set by PulseScaleListener; it cycles 1 to 0.3 and back to 1
	     * each second.
	     */
	    float dotScale;
	    float arcScale;
	    /**
	     * Arc rotation in degrees, set by RotationListener; it cycles 0 to 360 each second.
	     */
	    float arcRotation;

	    @Override
	    public void draw(Canvas canvas, Paint paint) {
	        // Half the size serves both as the shift to the center and as the basis for the dot
	        // and arc sizes.
	        float translateX = getIndicatorWidth() / 2;
	        float translateY = getIndicatorHeight() / 2;

	        // draw inner dot
	        canvas.save();
	        canvas.translate(translateX, translateY);
	        canvas.scale(dotScale, dotScale);
	        paint.setStyle(Paint.Style.FILL);
	        // Dot radius is a fraction of half the width; a 100px wide indicator gives 50 / 2.5 =
	        // 20px before scaling.
	        canvas.drawCircle(0, 0, translateX / 2.5f, paint);
	        // restore undoes the dot's translate and scale, so the arc transforms start from the
	        // indicator's origin again.
	        canvas.restore();

	        // draw arc
	        canvas.translate(translateX, translateY);
	        canvas.scale(arcScale, arcScale);
	        canvas.rotate(arcRotation);
	        paint.setStrokeWidth( 3);
	        paint.setStyle(Paint.Style.STROKE);
	        // Two 90 degree sweeps starting at 225 and 45 degrees sit opposite each other, leaving
	        // two gaps between them.
	        float[] angles = {225, 45};
	        for (int i = 0; i < 2; ++i) {
	            // The rect is inset 12px from each side; at 100px square it spans -38 to 38 around
	            // the center.
	            RectF rect = new RectF(-translateX + 12, -translateY + 12, translateX - 12, translateY - 12);
	            float angle = angles[i];
	            canvas.drawArc(rect, angle, 90, false, paint);
	        }
	    }

	    @Override
	    public ArrayList<ValueAnimator> createAnimators() {
	        ValueAnimator dotAnimator = ValueAnimator.ofFloat(1, 0.3f, 1);
	        dotAnimator.setDuration(1000);
	        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation loops until it is
	        // cancelled.
	        dotAnimator.setRepeatCount(-1);
	        bindListener(dotAnimator, new PulseScaleListener(this));

	        ValueAnimator arcScaleAnimator = ValueAnimator.ofFloat(1, 0.6f, 1);
	        arcScaleAnimator.setDuration(1000);
	        arcScaleAnimator.setRepeatCount(-1);
	        bindListener(arcScaleAnimator, new ArcScaleListener(this));

	        ValueAnimator arcRotateAnimator = ValueAnimator.ofFloat(0, 180, 360);
	        arcRotateAnimator.setDuration(1000);
	        arcRotateAnimator.setRepeatCount(-1);
	        bindListener(arcRotateAnimator, new RotationListener(this));

	        ArrayList<ValueAnimator> animators = new ArrayList<>();
	        animators.add(dotAnimator);
	        animators.add(arcScaleAnimator);
	        animators.add(arcRotateAnimator);
	        return animators;
	    }
}
