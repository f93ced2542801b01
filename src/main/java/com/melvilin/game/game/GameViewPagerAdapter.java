/*
 * Supplies the game pager's pages lazily. getLazyItem builds a fresh presenter fragment for the
 * requested position: a GuessFragmentPresenter for 0 and a MatchFragmentPresenter for 1.
 */
package com.melvilin.game.game;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.ViewGroup;

import com.melvilin.game.game.guess.GuessFragmentPresenter;
import com.melvilin.game.game.match.MatchFragmentPresenter;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class GameViewPagerAdapter extends LazyFragmentPagerAdapter {

    private static final String TAG = "GameViewPagerAdapter";

    public GameViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Object getLazyItem(ViewGroup container, int position) {
        return getItem(container, position);
    }

    protected Fragment getItem(ViewGroup container, int position) {
        Log.i(TAG, "getItem: " + position);
        FragmentPresenter fp = null;
        // Any other position leaves fp null, so null is returned.
        switch (position) {
            case 0:
                fp = new GuessFragmentPresenter();
                break;
            case 1:
                fp = new MatchFragmentPresenter();
                break;
        }
        return fp;
    }

    @Override
    public int getCount() {
        // Only one page is reported, so the pager asks for position 0 alone.
        return 1;
    }

}
