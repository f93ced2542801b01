/*
 * Forwards the ViewPager's page selections to the owning GameFragment's tab listener and ignores
 * scroll events.
 */
package com.melvilin.game.game;

import android.support.v4.view.ViewPager;

class GamePageChangeListener implements ViewPager.OnPageChangeListener {

    final GameFragment gameFragment;

    GamePageChangeListener(GameFragment g) {
        this.gameFragment = g;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int positin, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // tabListener is null until setTabListener runs, and a selection made before that is
        // dropped.
        if (gameFragment.tabListener != null) {
            gameFragment.tabListener.onGameTabChanged(position);
        }
    }
}
