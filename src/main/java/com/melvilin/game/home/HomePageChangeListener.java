/*
 * Forwards each selected pager position to the fragment's page selector and ignores scroll events.
 * The selector is read again on every event, so one set after this listener was added is still
 * used, and events before that are dropped.
 */
package com.melvilin.game.home;

import android.support.v4.view.ViewPager;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //empty body
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        //empty body
    }


    @Override
    public void onPageSelected(int position) {
        if (fragment.pageSelector != null) {
            fragment.pageSelector.selectPage(position);
        }
    }
}
