/*
 * Returns false for every touch, so once the betting countdown ends the scroll container scrolls
 * normally again instead of staying locked.
 */
package com.melvilin.game.game.guess.friend;

import android.view.MotionEvent;
import android.view.View;

class CountdownTouchPassthrough implements View.OnTouchListener {
    final CountdownFinishListener finishListener;

    CountdownTouchPassthrough(CountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return false;
    }
}
