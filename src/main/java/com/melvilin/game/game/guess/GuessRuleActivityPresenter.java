/*
 * Screen that shows the guess rules; GuessRuleView sets up all of its layout and title.
 */
package com.melvilin.game.game.guess;

import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class GuessRuleActivityPresenter extends BaseToolbarActivityPresenter<GuessRuleView> {

    @Override
    protected Class<GuessRuleView> getViewClass() {
        return GuessRuleView.class;
    }

}
