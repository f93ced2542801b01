/*
 * Presenter for the match screen that, once created, schedules a MatchLoadRunnable to switch its
 * view to the content state, making no data request of its own.
 */
package com.melvilin.game.game.match;

import android.os.Bundle;
import android.os.Handler;

import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

public class MatchFragmentPresenter extends FragmentPresenter<MatchFragment> implements LazyFragmentPagerAdapter.a_2 {

    @Override
    protected Class<MatchFragment> getViewClass() {
        return MatchFragment.class;
    }


    /**
     * A Handler built with no arguments uses the calling thread's Looper, so the runnable runs on
     * that same thread, and only after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show the content view on the next pass of the message loop
        new Handler().postDelayed(new MatchLoadRunnable(this), 1);
    }
}
