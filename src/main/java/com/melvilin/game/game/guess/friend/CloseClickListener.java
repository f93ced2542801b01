/*
 * Closes the betting screen on tap; detail mode makes it the confirm button's back action.
 */
package com.melvilin.game.game.guess.friend;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GuessBettingView view;

    CloseClickListener(GuessBettingView view) {
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        view.getActivity().finish();
    }
}
