package com.melvilin.game.widgets.lazyviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * A fragment pager adapter whose pages are built by {@link #getLazyItem} when the pager first
 * needs them, with the pager as container.
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Marks a page fragment that is built only when its page is needed.
     */
    public interface a_2 {
    }

    private ViewGroup container;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Object getLazyItem(ViewGroup container, int position);

    @Override
    public void startUpdate(ViewGroup container) {
        this.container = container;
        super.startUpdate(container);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) getLazyItem(container, position);
    }
}
