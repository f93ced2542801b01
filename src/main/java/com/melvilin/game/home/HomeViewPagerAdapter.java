package com.melvilin.game.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.ak;
import android.view.ViewGroup;

import com.melvilin.game.home.home.HomeFirstFragmentPersenter;
import com.melvilin.game.home.news.HomeNewsFragmentPersenter;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class HomeViewPagerAdapter extends LazyFragmentPagerAdapter {

    /**
     * Page creation goes entirely through b.
     */
    @Override
    protected Object c(ViewGroup container, int position) {
            return b(container,position);
    }

    public HomeViewPagerAdapter(ak fm) {
        super(fm);
    }

    /**
     * Builds a new presenter each time it is called. Any position other than 0 or 1 returns null.
     */
    protected Fragment b(ViewGroup container, int position) {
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
     * The page count must stay equal to the number of cases handled in b.
     */
    @Override
    public int b() {
        return 2;
    }
}
