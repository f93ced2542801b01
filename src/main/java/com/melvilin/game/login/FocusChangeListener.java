/*
 * Turns keyboard handling of a KeyboardLayoutListener on or off as focus moves between views in
 * its focusableViews list and views outside it. Each time it sets that state, it calls
 * onGlobalLayout so the layout follows at once. It reads and writes focusedView on that listener,
 * and bindFocusListeners must have set focusableViews before any focus event arrives.
 */
package com.melvilin.game.login;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {

    final KeyboardLayoutListener keyboardListener;

    FocusChangeListener(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {//获得焦点
            if (keyboardListener.focusedView == null) {//初始无View获得焦点时
                keyboardListener.setEnabled(keyboardListener.focusableViews.contains(v));
                keyboardListener.onGlobalLayout();
            } else {//有焦点移动
                // Only a move between a tracked view and an untracked one changes the state. A
                // move from tracked to tracked, or from untracked to untracked, keeps it.
                if (keyboardListener.focusableViews.contains(keyboardListener.focusedView) && !keyboardListener.focusableViews.contains(v)) {
                    keyboardListener.setEnabled(false);
                    keyboardListener.onGlobalLayout();
                } else if (!keyboardListener.focusableViews.contains(keyboardListener.focusedView) && keyboardListener.focusableViews.contains(v)) {
                    keyboardListener.setEnabled(true);
                    keyboardListener.onGlobalLayout();
                }
            }
            // Stored on each gain of focus so the next change can be compared with it. A loss of
            // focus changes nothing.
            keyboardListener.focusedView = v;
        }
    }
}
