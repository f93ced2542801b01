/*
 * Advances a ViewPager one page every five seconds by posting itself to its own Handler; each run
 * reposts itself until stopAutoScroll removes it.
 */
package com.melvilin.game.home.home;

import android.os.Handler;
import android.support.v4.view.ViewPager;

public class BannerAutoScroller extends Handler implements Runnable {

	private boolean running;
	private ViewPager viewPager;
	
	private final int intervalMillis = 5 * 1000;

	public BannerAutoScroller(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void run() {
		if (viewPager != null) {
			running = true;
			int cur = viewPager.getCurrentItem();
			int max = viewPager.getAdapter().getCount() - 1;
			// Past the last item it jumps to index 1, not 0: with a count of 5, item 4 goes to 1.
			cur = (cur == max) ? 1 : (cur + 1);
			viewPager.setCurrentItem(cur);
			postDelayed(this, intervalMillis);
		}
	}

	public void startAutoScroll() {
		// Clearing any pending tick first keeps repeated starts from stacking two callbacks.
		stopAutoScroll();
		running = true;
		postDelayed(this, intervalMillis);
	}

	public void stopAutoScroll() {
		running = false;
		removeCallbacks(this);
	}
	
	public boolean isRunning() {
		return running;
	}
}
