/*
 * Presenter for the circuit screen. initViews attaches the button listener and then requests the
 * account list for game id 1. GuessAccountCallback handles the reply, sets unBindDay and may show
 * the button.
 */
package com.melvilin.game.game.guess;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;

public class GuesscCrcuitActivityPresenter extends BaseToolbarActivityPresenter<GuessCircuitView> {

    /**
     * Stays 0 until GuessAccountCallback copies it from a reply.
     */
    int unBindDay;

    @Override
    protected Class<GuessCircuitView> getViewClass() {
        return GuessCircuitView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new GuessCircuitClickListener(this), R.id.guess_circuit_btn);
        stopSocketService();

    }

    private void stopSocketService() {
        String url = ApiUrls.GET_ACCOUNTS_URL + "?gameId=" + 1;
        com.a.a.b_2.a(url).a(ApiUrls.GET_ACCOUNTS_URL).b(new GuessAccountCallback(this));
    }

}
