/*
 * Text view that passes each size change, with new and old width and height, to one optional
 * listener after the superclass has handled it.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SizeChangeTextView extends TextView {

	private SizeChangeListener listener;
	public interface SizeChangeListener{
		public void onSizeChanged2(final int width,final int height ,final int oldWidth, final int oldHeight);
	}
	
	public SizeChangeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SizeChangeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SizeChangeTextView(Context context) {
		super(context);
	}
	
	/**
	 * Replaces any previous listener; null stops the callbacks.
	 */
	public void setITextViewSizeChangedListener(SizeChangeListener listener){
		this.listener = listener;
		
		
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Fires on every layout size change, including the first layout, where the old size is
		// zero.
		if(listener != null){
			listener.onSizeChanged2(w, h, oldw, oldh);
		}
	}
}
