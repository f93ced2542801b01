/*
 * Applies a choice from the game popup. It stores the index and game on the presenter and updates
 * the label. It also saves the name and id to GuessPrefs, where GuessManager.loadGuessInfo and
 * loadRateInfo read them.
 */
package com.melvilin.game.game.guess;

import com.melvilin.game.http.model.GameListRespBean;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.PopupHelper;

class GuessGameSelectCallback implements PopupHelper.OnItemSelectListener {

    final GuessFragmentPresenter presenter;

    GuessGameSelectCallback(GuessFragmentPresenter p) {
        this.presenter = p;
    }

    @Override
    public void onItemSelected(int selectedIndex, Object obj) {
        presenter.selectedIndex = selectedIndex;
        presenter.viewDelegate.getCurrentGameText().setText(obj.toString());
        presenter.selectedGame= (GameListRespBean) obj;
        GuessPrefs.setSelectGame(obj.toString());
        GuessPrefs.setSelectGameId(presenter.selectedGame.gameId);
    }
}
