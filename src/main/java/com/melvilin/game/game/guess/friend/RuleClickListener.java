/*
 * Opens the rule dialog on the presenter's view, cast to GuessFriendActivity, when the clicked
 * view is guess_friend_rule_btn; clicks from any other view id fall through the switch unhandled.
 */
package com.melvilin.game.game.guess.friend;

import android.view.View;

import com.melvilin.game.R;

class RuleClickListener implements View.OnClickListener {

    final GuessFriendActivityPresenter presenter;

    RuleClickListener(GuessFriendActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guess_friend_rule_btn:
                ((GuessFriendActivity) presenter.viewDelegate).showRuleDialog();
                break;
        }
    }
}
