/*
 * Records the scroll container's previous vertical offset in the view's scrollY, which the
 * keyboard listener scrolls back to when the keyboard opens.
 */
package com.melvilin.game.game.guess.friend;

import com.melvilin.game.widgets.ObservableScrollView;

class ScrollPositionListener implements ObservableScrollView.ScrollListener {
    final GuessBettingView view;

    ScrollPositionListener(GuessBettingView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        view.scrollY = oldy;
    }
}
