/*
 * Returns true for every touch, consuming it, so the scroll container cannot be moved by hand
 * while the soft keyboard is open.
 */
package com.melvilin.game.game.guess.friend;

import android.view.MotionEvent;
import android.view.View;

class KeyboardTouchLock implements View.OnTouchListener {
    final GuessBettingView.BettingKeyboardListener layoutListener;

    KeyboardTouchLock(GuessBettingView.BettingKeyboardListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
