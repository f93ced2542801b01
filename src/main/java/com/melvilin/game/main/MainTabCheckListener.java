/*
 * Forwards a checked tab id first to the presenter and then to its view delegate, so both track
 * the same id.
 */
package com.melvilin.game.main;

import android.widget.RadioGroup;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivityPresenter presenter;

    MainTabCheckListener(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        presenter.selectTab(checkedId);
        presenter.viewDelegate.selectTab(checkedId);
    }
}
