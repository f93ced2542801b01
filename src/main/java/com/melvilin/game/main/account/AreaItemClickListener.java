/*
 * Passes the clicked position and the area at that position in the presenter's areas list to the
 * area view. Positions line up only because areas is the same list the grid adapter shows.
 */
package com.melvilin.game.main.account;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {

    final AccountBindAreaFragmentPresenter presenter;

    AreaItemClickListener(AccountBindAreaFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((AccountBindAreaFragment) presenter.viewDelegate).onAreaSelected(position, presenter.areas.get(position));
    }
}
