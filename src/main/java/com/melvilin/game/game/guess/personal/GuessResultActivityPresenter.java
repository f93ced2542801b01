/*
 * Result screen opened after a guess settles: its view binds the cached settlement, and
 * GuessResultActivityClickListener handles the guess-again button.
 */
package com.melvilin.game.game.guess.personal;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.game.guess.GuessManager;

public class GuessResultActivityPresenter extends BaseToolbarActivityPresenter<GuessResultActivityPresenter2> {

    @Override
    protected Class<GuessResultActivityPresenter2> getViewClass() {
        return GuessResultActivityPresenter2.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessResultActivityClickListener(this), R.id.guess_result_guess_agin_btn);
        // Shows the settlement that GuessEndCallback cached before opening this screen.
        viewDelegate.bindResultData();
    }

    /**
     * Starts the personal guess activity, passing R.string.guess_guess_text, then finishes so back
     * does not return to this result.
     */
    final void stopSocketService() {
        GuessManager.startGuessActivity(this, GuessPersonalActivityPresenter.class,R.string.guess_guess_text);
        finish();
    }

}
