/*
 * Opens the GuesscCrcuitActivityPresenter screen from the delegate's activity on any click; unlike
 * MainDelegate.openGuessCircuit, it neither hides the guide nor adds the "from" extra.
 */
package com.melvilin.game.main;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;

class GuessCircuitClickListener implements View.OnClickListener {
    final MainDelegate delegate;

    GuessCircuitClickListener(MainDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        delegate.getActivity().startActivity(new Intent(delegate.getActivity(), GuesscCrcuitActivityPresenter.class));
    }
}
