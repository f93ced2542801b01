/*
 * Marks the clicked game row as selected in the presenter's gameAdapter and redraws the list;
 * position is passed straight through, with no bounds check here.
 */
package com.melvilin.game.main;

import android.view.View;
import android.widget.AdapterView;

class MainLeftItemClickListener implements AdapterView.OnItemClickListener {
    final MainLeftFragmentPresenter presenter;

    MainLeftItemClickListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.presenter.gameAdapter.setSelectedIndex(position);
        this.presenter.gameAdapter.notifyDataSetChanged();
    }
}
