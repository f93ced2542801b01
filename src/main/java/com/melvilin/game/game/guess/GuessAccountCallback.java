/*
 * Handles the account-list reply for the circuit screen. When the HTTP status is 200 and no game
 * binding comes back, it stores the unbind day count and shows the circuit button. The exception
 * overload then calls showContent.
 */
package com.melvilin.game.game.guess;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountManagerRespBean;
import com.melvilin.game.state.SessionCache;

class GuessAccountCallback extends BeanCallback<BaseResponse<AccountManagerRespBean>> {

    final GuesscCrcuitActivityPresenter presenter;

    GuessAccountCallback(GuesscCrcuitActivityPresenter p) {
        this.presenter = p;
    }

    @Override
    public void a(BaseResponse<AccountManagerRespBean> response, Call call, Response httpResponse) {
        // no bound game account: keep the unbind days and show the button
        if (httpResponse.code() == 200 && (response == null || response.t == null || response.t.gameBindingInfo == null
                || response.t.gameBindingInfo.size() == 0)) {
            // unBindDay, when the reply has a body, is copied to both SessionCache.heartbeatCount
            // and the presenter.
            if (response != null && response.t != null) {
                SessionCache.heartbeatCount = response.t.unBindDay;
                presenter.unBindDay = response.t.unBindDay;
            }
            // The button is shown on any 200 reply without bindings, even when the body was
            // missing and unBindDay could not be copied.
            presenter.viewDelegate.showCircuitButton();
        }

    }

    /**
     * Defers entirely to BeanCallback and leaves the screen unchanged.
     */
    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
    }

    @Override
    public void a(BaseResponse<AccountManagerRespBean> response, Exception e) {
        // The base handling runs first, and showContent is then called whatever the exception.
        super.a(response, e);
        presenter.viewDelegate.showContent();
    }

}
