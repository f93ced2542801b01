/*
 * Handles the account-list request for the account manager presenter. On a 200 reply it stores the
 * bindings both in the presenter's AccountRegionGroups, which the filters use, and in the view's
 * list, then records the unbind day limit and resets the filter labels. Other codes, and transport
 * failures, show a network error and hide the load view. The final a(response, e) shows the
 * content and, when showProgress is set, closes the loading dialog opened in a(request).
 */
package com.melvilin.game.main.account;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * @Description :账号列表的请求回调
 */

class AccountListCallback extends BeanCallback<BaseResponse<AccountManagerRespBean>> {

    final AccountManagerActivityPresenter presenter ;
    /**
     * When false, a(request) and a(response, e) neither show nor hide the loading dialog.
     */
    final boolean showProgress ;

    AccountListCallback(AccountManagerActivityPresenter presenter, boolean showProgress) {
        this.presenter = presenter ;
        this.showProgress = showProgress ;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        if (showProgress)
            LoadingDialog.show2(presenter, R.string.dialog_binding);
    }

    @Override
    public void a(BaseResponse<AccountManagerRespBean> response, Call call, Response rawResponse) {
            if (response.code == 200) {
                if(presenter.view == null){
                    // The grouping object is built once, with the all-game and all-area titles
                    // from resources. Later replies rebuild it in place through setBindingList, so
                    // anything holding a reference to it stays current.
                    presenter.view = new AccountRegionGroups(response.t.gameBindingInfo
                            , presenter.getString(R.string.account_account_all_game)
                            , presenter.getString(R.string.account_account_game_area));
                }else{
                    presenter.view.setBindingList(response.t.gameBindingInfo);
                }
                ((AccountManagerView) presenter.viewDelegate).setBindingList(response.t.gameBindingInfo);
                // The day limit is kept on the presenter as well as shown in the footer notice.
                presenter.limitDay = response.t.unBindDay;
                ((AccountManagerView) presenter.viewDelegate).setLimitDays(presenter.limitDay);
                ((AccountManagerView) presenter.viewDelegate).resetFilters();
            }else{
                ((AccountManagerView) presenter.viewDelegate).showNetError(ResponseMessages.getMessage(response.code));
                ((AccountManagerView) presenter.viewDelegate).setLoadingVisible(false);
            }
    }

    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        // With no raw response there is no status code to map, so only the load view is hidden.
        if (rawResponse != null)
            ((AccountManagerView) presenter.viewDelegate).showNetError(ResponseMessages.getMessage(rawResponse.code()));
        ((AccountManagerView) presenter.viewDelegate).setLoadingVisible(false);

    }

    @Override
    public void a(BaseResponse<AccountManagerRespBean> response, Exception e) {
        super.a(response, e);
        ((AccountManagerView) presenter.viewDelegate).showContent();
        if(showProgress)
            LoadingDialog.hideLoading();
    }
}
