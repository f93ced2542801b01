/*
 * Layout whose first child slides left when dragged to reveal the second, with both children
 * moving together. A ViewDragHelper gets the touch events. Its callback keeps positions within
 * bounds, shifts the other child by the same amount and, on release, settles the first child fully
 * open or closed, while computeScroll advances that slide each frame.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeLayout extends LinearLayout {

	private ViewDragHelper dragHelper;
	private int backWidth;
	private View backView;
	private View frontView;
	private final double flingVelocity = 800;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	@Override
	protected void onFinishInflate() {
		// 添加的时候的第一个孩子作为前景图，第二个孩子作为背景图。
		frontView = getChildAt(0);
		backView = getChildAt(1);
		// Needs at least two inflated children; the back view stays hidden until the first drag
		// moves a child.
		backView.setVisibility(View.GONE);

		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		backWidth = backView.getMeasuredWidth();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Takes over the gesture once the drag helper detects a drag, so children stop receiving
		// it.
		return dragHelper.shouldInterceptTouchEvent(ev) ? true : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);// 将touch事件交由dragHelper解析。
		// Returning true keeps the rest of the gesture coming to this layout.
		return true;
	}

	@Override
	public void computeScroll() {
		super.computeScroll();

		if (dragHelper.continueSettling(true)) {
			// continueSettling moves the view one step; redraws are requested until the slide
			// ends.
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/**
	 * Left edge of whichever child moved last, read on release.
	 */
	private int currentLeft;

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int arg1) {
			return child == frontView || child == backView;
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx,
				int dy) {
			currentLeft = left;
			if (changedView == frontView) {
				backView.offsetLeftAndRight(dx);
			} else {
				frontView.offsetLeftAndRight(dx);
			}

			if (backView.getVisibility() == View.GONE) {
				backView.setVisibility(View.VISIBLE);
			}

			invalidate();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left,
				int dx) {
			int newLeft = 0;
			if (child == frontView) {
				// E.g. with no padding and backWidth 120, the front's left stays in [-120, 0].
				newLeft = Math.min(Math.max(-getPaddingLeft() - backWidth, left), 0);
			} else {
				// E.g. front width 400 px, backWidth 120 and no padding: the back's left stays in
				// [280, 400].
				int backviewMinLeft = getPaddingLeft() + frontView.getMeasuredWidth() - backWidth;
				int backviewMaxLeft = getPaddingLeft() + frontView.getMeasuredWidth() + getPaddingRight();
				newLeft = Math.min(Math.max(left, backviewMinLeft), backviewMaxLeft);
			}

			return newLeft;
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return backWidth;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel,
				float yvel) {
			super.onViewReleased(releasedChild, xvel, yvel);

			boolean result = false;
			// Speeds past 800 px/s decide by direction; slower releases open when currentLeft is
			// at or past half. E.g. with backWidth 120, a left of -70 (<= -60) opens and -50
			// closes.
			if (xvel > flingVelocity) {
				result = false;
			} else if (xvel < -flingVelocity) {
				result = true;
			} else if (currentLeft <= -backWidth / 2) {
				result = true;
			} else if (currentLeft > -backWidth / 2) {
				result = false;
			} else if (currentLeft > -backWidth / 2) {
				result = false;
			}

			int finalLeft = result ? -backWidth : 0;
			// The front view is always the one slid; the back follows through
			// onViewPositionChanged.
			dragHelper.smoothSlideViewTo(frontView, finalLeft, 0);
			ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
		}
	}
}
