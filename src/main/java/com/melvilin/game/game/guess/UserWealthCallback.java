/*
 * Stores the wealth from a 200 reply in the cached user info.
 */
package com.melvilin.game.game.guess;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UserWealthBean;
import com.melvilin.game.state.SessionCache;

class UserWealthCallback extends BeanCallback<BaseResponse<UserWealthBean>> {

    final GuessManager manager;

    UserWealthCallback(GuessManager m) {
        this.manager = m;
    }

    @Override
    public void a(BaseResponse<UserWealthBean> response, Call call, Response httpResponse) {
        if (response.code == 200) {
            // Skipped when no user info is cached yet: the wealth is dropped rather than creating
            // a new entry.
            if (SessionCache.userInfo != null && response.t != null) {
                SessionCache.userInfo.wealth = response.t;
            }
        }
    }

}
