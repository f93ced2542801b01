/*
 * Pauses the banner auto-scroll while a finger is down or moving on the banner pager, and resumes
 * it on release or cancel, through the adapter's indicatorScroller.
 */
package com.melvilin.game.home.home;

import android.view.MotionEvent;
import android.view.View;

class HomeFirstPageTouchListener implements View.OnTouchListener {
    final HomeFirstRecyclerViewAdapter adapter;

    HomeFirstPageTouchListener(HomeFirstRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (adapter.indicatorScroller != null)
                    adapter.indicatorScroller.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (adapter.indicatorScroller != null)
                    adapter.indicatorScroller.startAutoScroll();
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe
        // itself.
        return false;
    }
}
