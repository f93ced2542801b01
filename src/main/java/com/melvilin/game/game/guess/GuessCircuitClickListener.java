/*
 * Handles the circuit button. A user with the session flag set goes to account creation, tagged
 * with the circuit title as "from"; anyone else goes to login. The circuit screen then finishes.
 */
package com.melvilin.game.game.guess;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.account.NewCreateAccountActivityPresenter;
import com.melvilin.game.util.UserPrefs;

class GuessCircuitClickListener implements View.OnClickListener {

    final GuesscCrcuitActivityPresenter presenter;

    GuessCircuitClickListener(GuesscCrcuitActivityPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.getSessionFlag()) {
            Intent accountBindIntent = new Intent(presenter, NewCreateAccountActivityPresenter.class);
            accountBindIntent.putExtra("from", "竞猜流程");
            presenter.startActivity(accountBindIntent);
        } else {
            presenter.startActivity(new Intent(presenter, LoginActivityPersenter.class));
        }
        // Runs on both branches, so returning from the next screen does not land back here.
        presenter.finish();
    }
}
