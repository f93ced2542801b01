/*
 * Keeps the banner screen's controls in step with the pager: each time a page is selected it moves
 * the selected dot and shows the skip text only on the last page.
 */
package com.melvilin.game.main.splash;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvilin.game.R;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener{

    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position==activity.adapter.getCount()-1){
            activity.skipView.setVisibility(View.VISIBLE);
        }else{
            activity.skipView.setVisibility(View.GONE);
        }

        int count=activity.pointContainer.getChildCount();
        for (int i=0;i<count;i++){
            View view=activity.pointContainer.getChildAt(i);
            // The size check keeps the modulo below from dividing by zero. With 3 banners,
            // position 1 gives 1 % 3 = 1, so only dot 1 takes the selected drawable.
            if (activity.banners.size()>0) {
                view.setBackgroundResource(position % activity.banners.size() == i ? R.drawable.home_point_shape_selecteor : R.drawable.home_point_shape_default);
            }
        }
    }
}
