/*
 * Handles a game grid click. It takes the game at that position from the presenter's games list
 * and opens the area step only when the game's name equals the game_guess_lol string. For any
 * other game it toasts that the game cannot be bound.
 */
package com.melvilin.game.main.account;

import android.view.View;
import android.widget.AdapterView;

import com.melvilin.game.R;
import com.melvilin.game.http.model.AccountGameInfoBean;

class GameItemClickListener implements AdapterView.OnItemClickListener {

    final AccountBindGameFragmentPresenter presenter;

    GameItemClickListener(AccountBindGameFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AccountGameInfoBean b = presenter.games.get(position);

        if (presenter.getString(R.string.game_guess_lol).equals(b.name)) {
            ((AccountBindGameFragment) presenter.viewDelegate).onGameSelected(b);
        } else {
            ((AccountBindGameFragment) presenter.viewDelegate).showUnboundGame(b.name);
        }
    }
}
