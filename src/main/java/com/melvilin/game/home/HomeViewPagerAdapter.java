/*
 * Lazy pager adapter for the two home pages, where each page is a presenter that is itself a
 * Fragment, since getItem returns it as one. getLazyItem routes to getItem, which builds a fresh
 * presenter on every call rather than reusing one.
 */
package com.melvilin.game.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.melvilin.game.home.home.HomeFirstFragmentPersenter;
import com.melvilin.game.home.news.HomeNewsFragmentPersenter;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class HomeViewPagerAdapter extends LazyFragmentPagerAdapter {

    /**
     * Page creation goes entirely through getItem.
     */
    @Override
    protected Object getLazyItem(ViewGroup container, int position) {
            return getItem(container,position);
    }

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Position 0 yields a HomeFirstFragmentPersenter and 1 a HomeNewsFragmentPersenter; any other
     * position matches no case and returns null.
     */
    protected Fragment getItem(ViewGroup container, int position) {
        FragmentPresenter fragmentPresenter = null;
        switch (position) {
            case 0:
                fragmentPresenter = new HomeFirstFragmentPersenter();
                break;
            case 1:
                fragmentPresenter = new HomeNewsFragmentPersenter();
                break;
        }
        return fragmentPresenter;

    }

    /**
     * The page count must stay equal to the number of cases handled in getItem.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
