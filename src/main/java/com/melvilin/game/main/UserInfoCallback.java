/*
 * Handles the reply to the user-info request for the left main panel. A 200 code saves the level
 * in UserPrefs, caches the info in SessionCache.userInfo and shows it; any other code shows the
 * profile with null. The failure override rebinds the profile click through the presenter, and the
 * a(respBean, e) override returns the delegate to its content view after the base handling.
 */
package com.melvilin.game.main;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UserInfoRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.UserPrefs;

class UserInfoCallback extends BeanCallback<BaseResponse<UserInfoRespBean>> {
    final MainLeftFragmentPresenter presenter;

    UserInfoCallback(MainLeftFragmentPresenter preseter) {
        presenter = preseter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
    }

    @Override
    public void a(BaseResponse<UserInfoRespBean> respBean, Call call, Response response) {
        if (respBean.code == 200) {
            UserPrefs.setLevel(respBean.t.experienceLevelInfo.Level);
            // UserWealthCallback adds wealth to this cached object and shows the logged-out state
            // while it is null, so this assignment must come before a wealth reply can be shown.
            SessionCache.userInfo = respBean.t;
            ((MainLeftDelegate) presenter.viewDelegate).showUserInfo(respBean.t);
        } else {
            ((MainLeftDelegate) presenter.viewDelegate).showUserInfo((UserInfoRespBean) null);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        presenter.bindProfileClick();
    }

    @Override
    public void a(BaseResponse<UserInfoRespBean> respBean, @Nullable Exception e) {
        super.a(respBean, e);
        ((MainLeftDelegate) presenter.viewDelegate).showContent();
    }
}
