/*
 * Scrolls the left panel's game list down by up to three rows per click, measured from the last
 * visible row, and does nothing while the list is empty.
 */
package com.melvilin.game.main;

import android.view.View;

class MainLeftScrollClickListener implements View.OnClickListener {
    final MainLeftFragmentPresenter presenter;

    MainLeftScrollClickListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (this.presenter.gameItems.size() > 0) {
            int currentItem = ((MainLeftDelegate) this.presenter.viewDelegate).getGameListView().getLastVisiblePosition();
            if (currentItem + 1 <= this.presenter.gameItems.size()) {
                // Example: with 10 items and row 5 last visible, max is 4, step stays 3 and row 8
                // is selected; with row 8 last visible, max is 1, so row 9, the final one, is
                // selected.
                int max = this.presenter.gameItems.size() - currentItem - 1;
                // 每次最多向下滚动3项
                int step = 3;
                if (max <= step) {
                    step = max;
                }
                ((MainLeftDelegate) this.presenter.viewDelegate).getGameListView().setSelection(currentItem + step);
            }
        }
    }
}
