/*
 * Routes the Find tab's two entries to the presenter: the friends entry to openFriendsList and the
 * rank entry to openRank.
 */
package com.melvilin.game.find;

import android.view.View;

import com.melvilin.game.R;

class FindClickListener implements View.OnClickListener {
    final FindFragmentPresenter presenter;

    FindClickListener(FindFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.find_friends_tv:
                presenter.openFriendsList();
                break;
            case R.id.find_rank_tv:
                presenter.openRank();
                break;
        }
    }
}
