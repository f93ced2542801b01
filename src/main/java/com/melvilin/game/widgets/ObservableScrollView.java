/*
 * Scroll view that reports each scroll change to one optional listener, passing itself with the
 * new and old scroll positions.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollListener listener = null;
	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public interface ScrollListener{
		public void onScrolled(final ObservableScrollView scrollView, final int x, int y, int oldx, int oldy);
	}
	
	public void setScrollViewListener(final ScrollListener listener){
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int arg0, int arg1, int arg2, int arg3) {
		super.onScrollChanged(arg0, arg1, arg2, arg3);
		if(listener != null){
			// Runs after the superclass update, so the view already holds the new position; the
			// arguments are new x, new y, old x, old y.
			listener.onScrolled(this, arg0, arg1, arg2, arg3);
		}
	}
	
}
