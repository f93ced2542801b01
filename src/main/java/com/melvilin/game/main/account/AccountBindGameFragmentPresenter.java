/*
 * Runs the game step. In initViews it sets the grid click listener first and then requests the
 * full game list. AccountGameCallback stores the reply in games and shows it. GAME_INFO_ALL_URL is
 * passed again in onDestroy.
 */
package com.melvilin.game.main.account;

import android.widget.GridView;

import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.AccountGameInfoBean;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.List;

public class AccountBindGameFragmentPresenter extends FragmentPresenter<AccountBindGameFragment> {

    /**
     * Set by AccountGameCallback on a 200 reply. GameItemClickListener indexes it by grid
     * position.
     */
    List<AccountGameInfoBean> games;

    @Override
    protected Class<AccountBindGameFragment> getViewClass() {
        return AccountBindGameFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        bindListeners();
        loadGames();
    }

    private void loadGames() {
        com.a.a.b_2.b(ApiUrls.GAME_INFO_ALL_URL)
                .a((Object) ApiUrls.GAME_INFO_ALL_URL).b(new AccountGameCallback(this));
    }

    private void bindListeners() {
        GridView gridView = viewDelegate.getGameGridView();
        gridView.setOnItemClickListener(new GameItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.GAME_INFO_ALL_URL);
    }
}
