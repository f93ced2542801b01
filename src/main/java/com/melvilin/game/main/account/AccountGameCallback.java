/*
 * Handles the game-list reply. A 200 code stores the list in the presenter's games field and shows
 * it in the grid; any other code toasts the server's msg. GameItemClickListener indexes the stored
 * list by grid position, so it must be the same list the adapter received.
 */
package com.melvilin.game.main.account;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountGameInfoRespBean;

class AccountGameCallback extends BeanCallback<BaseResponse<AccountGameInfoRespBean>> {

    final AccountBindGameFragmentPresenter presenter;

    AccountGameCallback(AccountBindGameFragmentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void a(BaseResponse<AccountGameInfoRespBean> accountGameInfoRespBeanBaseResponse,
                  Call call, Response response) {
        if (accountGameInfoRespBeanBaseResponse.code == 200) {
            presenter.games = accountGameInfoRespBeanBaseResponse.t.gameInfos;
            ((AccountBindGameFragment) presenter.viewDelegate).showGames(accountGameInfoRespBeanBaseResponse.t.gameInfos);
        } else {
            ((AccountBindGameFragment) presenter.viewDelegate).showGamesError(accountGameInfoRespBeanBaseResponse.msg);
        }
    }
}
