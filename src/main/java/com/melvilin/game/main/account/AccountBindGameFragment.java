/*
 * Shows the game step: a grid of games, with toasts for load errors and for games that cannot be
 * bound. Picking a game passes it to a new AccountBindAreaFragmentPresenter and asks the host
 * activity to add that page.
 */
package com.melvilin.game.main.account;

import android.widget.GridView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.http.model.AccountGameInfoBean;

import java.util.List;

public class AccountBindGameFragment extends LoadDataDelegate {
    private GridView gameGridView;
    private AccountGameAdapter gameAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.account_bind_game_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        gameGridView = (GridView) findView(R.id.account_bind_game_content_lv);
    }

    public void showGames(List<AccountGameInfoBean> gameBeen) {
        showContent();
        // The adapter is created from the first list and reused, so later calls only replace its
        // items.
        if (gameAdapter == null) {
            gameAdapter = new AccountGameAdapter(getActivity(), gameBeen);
            gameGridView.setAdapter(gameAdapter);
        } else {
            gameAdapter.setItems(gameBeen);
        }
    }


    public void showGamesError(String msg){
        showToast(msg);
    }

    public void showUnboundGame(String gamename){
        // The toast is the game name followed by the account_newaccount_not_bind string.
        showToast(gamename + getActivity().getString(R.string.account_newaccount_not_bind));
    }

    public void onGameSelected(AccountGameInfoBean info) {
        AccountBindAreaFragmentPresenter p = new AccountBindAreaFragmentPresenter();
        p.setGameInfo(info);
        ((NewCreateAccountActivityPresenter)getActivity()).showFragment(p, "");
    }

    public GridView getGameGridView() {
        return gameGridView;
    }
}
