/*
 * Returns false for every touch so the scroll container handles it again; the keyboard listener
 * installs it when the soft keyboard closes.
 */
package com.melvilin.game.game.guess.friend;

import android.view.MotionEvent;
import android.view.View;

class KeyboardTouchPassthrough implements View.OnTouchListener {
    final GuessBettingView.BettingKeyboardListener layoutListener;

    KeyboardTouchPassthrough(GuessBettingView.BettingKeyboardListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return false;
    }
}
