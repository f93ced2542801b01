/*
 * One click listener shared by the rule button and the confirm button; it dispatches on the view
 * id to showRules or submitBet, and other ids do nothing.
 */
package com.melvilin.game.game.guess.friend;

import android.view.View;

import com.melvilin.game.R;

class RuleConfirmClickListener implements View.OnClickListener {
    final GuessBettingActivityPresenter presenter;

    RuleConfirmClickListener(GuessBettingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guess_betting_rule_btn:
                presenter.showRules();
                break;
            case R.id.guess_confirm_btn:
                presenter.submitBet();
                break;
        }
    }
}
