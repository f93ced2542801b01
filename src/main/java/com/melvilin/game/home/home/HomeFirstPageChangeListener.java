/*
 * Keeps the banner indicator dots in step with the banner ViewPager. setupIndicator builds the
 * dots and leaves the layout invisible, and the first page selection here makes it visible and
 * highlights one dot.
 */
package com.melvilin.game.home.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.melvilin.game.R;

class HomeFirstPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFirstRecyclerViewAdapter adapter;
    final LinearLayout layout;

    HomeFirstPageChangeListener(HomeFirstRecyclerViewAdapter adapter, LinearLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        layout.setVisibility(View.VISIBLE);

        int count = layout.getChildCount();
        for (int i = 0; i < count; ++i) {

            View view = layout.getChildAt(i);
            // The page position is taken modulo the banner count, so positions past the last
            // banner wrap around: with 3 banners, position 7 highlights dot 1. The size check
            // avoids a division by zero.
            if (adapter.banners.size() > 0) {
                view.setBackgroundResource((position % adapter.banners.size()) == i ? R.drawable.home_point_shape_selecteor : R.drawable.home_point_shape_default);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
