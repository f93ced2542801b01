package com.melvilin.game.race;

import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

/**
 * The Race tab of the main screen.
 */
public class RaceFragmentPresenter extends FragmentPresenter<RaceFragment> {
    @Override
    protected Class<RaceFragment> getViewClass() {
        return RaceFragment.class;
    }
}
