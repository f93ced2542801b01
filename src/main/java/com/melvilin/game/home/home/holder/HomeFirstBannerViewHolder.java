/*
 * Looks up the home banner row's pager, indicator container and error image once, when the holder
 * is created, so binding code reaches them through public fields.
 */
package com.melvilin.game.home.home.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvilin.game.R;

public class HomeFirstBannerViewHolder extends HomeFirstRecyclerViewViewHolder {
    public ViewPager bannerPager;
    public LinearLayout indicatorLayout;
    public ImageView errorImage;

    public HomeFirstBannerViewHolder(View view) {
        super(view);
        bannerPager = (ViewPager)view.findViewById(R.id.home_viewpager);
        indicatorLayout = (LinearLayout)view.findViewById(R.id.piont_continer);
        errorImage = (ImageView)view.findViewById(R.id.banner_error_iv);
    }
}
