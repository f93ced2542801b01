/*
 * Merges a wealth reply into the cached user info and redraws the left panel from that cache. The
 * merge needs a 200 code, a non-null body and a user info already in SessionCache. If any of these
 * is missing the panel shows the logged-out state, so a wealth reply that arrives before the user
 * info also shows as logged out.
 */
package com.melvilin.game.main;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UserWealthBean;
import com.melvilin.game.state.SessionCache;

class UserWealthCallback extends BeanCallback<BaseResponse<UserWealthBean>> {
    final MainLeftFragmentPresenter presenter;

    UserWealthCallback(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<UserWealthBean> wealthBeanBaseResponse, Call call, Response response) {
        if (wealthBeanBaseResponse.code == 200 && SessionCache.userInfo != null &&
                wealthBeanBaseResponse.t != null) {
            SessionCache.userInfo.wealth = wealthBeanBaseResponse.t;
            ((MainLeftDelegate) presenter.viewDelegate).showUserInfo(SessionCache.userInfo);
        } else {
            ((MainLeftDelegate) presenter.viewDelegate).showLoggedOutState();
        }
    }
}
