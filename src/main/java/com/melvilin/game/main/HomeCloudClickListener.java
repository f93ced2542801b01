/*
 * Click listener that asks MainActivityPresenter for the new-user guide when the home cloud view
 * is tapped. Clicks from any other view id fall through the switch and are ignored.
 */
package com.melvilin.game.main;

import android.view.View;

import com.melvilin.game.R;

class HomeCloudClickListener implements View.OnClickListener {

    final MainActivityPresenter presenter;

    HomeCloudClickListener(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_cloud_rl:
                presenter.requestGreenHandGuide();
                break;
        }
    }
}
