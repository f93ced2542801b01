/*
 * Hosts the home ViewPager: initWidget fills it with the two-page adapter and a page-change
 * listener, and setCurrentPage lets outside code move it. Selections reach whatever
 * HomePageSelector was stored through setPageSelector, which stays null until that call.
 */
package com.melvilin.game.home;

import android.support.v7.app.AppCompatActivity;

import com.melvilin.game.R;
import com.melvilin.game.widgets.lazyviewpager.LazyViewPager;
import com.melvilin.lib_mvp_base.view.BaseFragment;

public class HomeFragment extends BaseFragment {
    private LazyViewPager viewPager;
    /**
     * Package-visible so HomePageChangeListener can read it on every page event.
     */
    HomePageSelector pageSelector;

    public void setPageSelector(HomePageSelector selector) {
        pageSelector = selector;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_home_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        viewPager = findView(R.id.viewpager);
        // The cast requires the host to be an AppCompatActivity; any other activity throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        viewPager.setAdapter(new HomeViewPagerAdapter(activity.getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

    }


    /**
     * viewPager is set only in initWidget, so calling this earlier throws
     * NullPointerException.
     */
    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

}
