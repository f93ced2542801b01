/*
 * Feeds the banner request result into HomeFirstFragmentPersenter. On a 200 response code
 * presenter.banners is replaced by the response's banner list; other codes leave it unchanged.
 */
package com.melvilin.game.home.home;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeBanner;

class HomeBannerCallback extends GenericCallback<BaseResponse<HomeBanner>> {
    final HomeFirstFragmentPersenter presenter;

    HomeBannerCallback(HomeFirstFragmentPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<HomeBanner> response, Call call, Response raw) {
        if (response.code == 200) {
            presenter.banners = response.t.bannerList;
        }
    }

    /**
     * This overload calls the base handler and then drops the banner tag. The tag goes before
     * onLoadFinished, so that call no longer finds it in loadingTags.
     */
    @Override
    public void a(@Nullable BaseResponse<HomeBanner> response, @Nullable Exception e) {
        super.a(response, e);
        presenter.loadingTags.remove("banner");
        presenter.onLoadFinished();
    }
}
