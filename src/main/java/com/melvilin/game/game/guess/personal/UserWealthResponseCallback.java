package com.melvilin.game.game.guess.personal;

import b.ay;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UserWealthBean;
import com.melvilin.game.widgets.dialog.Loading_Dialog;

/**
 * 请求刷新钱包的结果回调
 */
class UserWealthResponseCallback
        extends BeanCallback<BaseResponse<UserWealthBean>> {

    final GuessingFragmentPresenter presenter;

    UserWealthResponseCallback(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(BaseResponse<UserWealthBean> response, b.k call, ay rawResponse) {
        // The wallet is replaced only when the call succeeded, a user is cached and the body is
        // non-null; otherwise the cached wealth stays.
        if (response.code == 200
                && SessionCache.userInfo != null
                && response.t != null) {
            SessionCache.userInfo.wealth = response.t;
            // The game mode is reset to 3 only when a status view exists.
            if (presenter.statusView != null) {
                presenter.statusView.setGameMode(3);
            }
        }
    }

    @Override
    public void onFinish(BaseResponse<UserWealthBean> response, Exception e) {
        super.onFinish(response, e);
        Loading_Dialog.hideLoading();
    }
}
