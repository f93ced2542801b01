/*
 * First touch listener of the scroll container; returning true consumes every touch, so the
 * container cannot be scrolled by hand.
 */
package com.melvilin.game.game.guess.friend;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchLock implements View.OnTouchListener {
    final GuessBettingView view;

    ScrollTouchLock(GuessBettingView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
