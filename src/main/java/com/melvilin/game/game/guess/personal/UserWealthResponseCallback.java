/*
 * Applies a refreshed wallet to the cached user for a GuessingFragmentPresenter. Only a 200 reply
 * with a body, while a user is cached, replaces the wealth, and then the presenter's status view,
 * if present, is set to game mode 3. a(response, e) hides a loading dialog in every case.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UserWealthBean;
import com.melvilin.game.widgets.dialog.LoadingDialog;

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
    public void a(BaseResponse<UserWealthBean> response, Call call, Response rawResponse) {
        if (response.code == 200
                && SessionCache.userInfo != null
                && response.t != null) {
            SessionCache.userInfo.wealth = response.t;
            if (presenter.statusView != null) {
                presenter.statusView.setGameMode(3);
            }
        }
    }

    @Override
    public void a(BaseResponse<UserWealthBean> response, Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
