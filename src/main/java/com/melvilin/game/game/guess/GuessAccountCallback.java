package com.melvilin.game.game.guess;

import b.ay;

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
    public void a(BaseResponse<AccountManagerRespBean> response, b.k call, ay httpResponse) {
        // no bound game account: keep the unbind days and show the button
        if (httpResponse.c() == 200 && (response == null || response.t == null || response.t.gameBindingInfo == null
                || response.t.gameBindingInfo.size() == 0)) {
            // unBindDay is copied to both SessionCache.heartbeatCount and the presenter.
            SessionCache.heartbeatCount = response.t.unBindDay;
            presenter.unBindDay = response.t.unBindDay;
            presenter.delegate.showCircuitButton();
        }

    }

    @Override
    public void a(b.k call, ay response, Exception e) {
        super.a(call, response, e);
    }

    /**
     * Always calls showContent after the base handling.
     */
    @Override
    public void a(BaseResponse<AccountManagerRespBean> response, Exception e) {
        super.a(response, e);
        presenter.delegate.showContent();
    }

}
