/*
 * Handles the carousel request made on first open. A reply with at least one banner passes the
 * HomeBanner to SplashActivityPresenter in the "indexBanner" extra and closes the welcome screen.
 * An empty reply, or the overload taking an Exception, falls back to the normal welcome flow.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeBanner;
import com.melvilin.game.util.UserPrefs;

class IndexBannerCallback extends GenericCallback<BaseResponse<HomeBanner>> {

    final WelcomeActivityPresenter  presenter;

    IndexBannerCallback(WelcomeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<HomeBanner> response, Call call, Response rawResponse) {
        // The raw HTTP status, not the body, decides whether the banner data is read at all.
        if (rawResponse.code()==200){
            Intent intent = new Intent(presenter,SplashActivityPresenter.class);
            HomeBanner bean=response.t;
            if (bean==null||bean.bannerList==null||bean.bannerList.size()<=0){
                enterWithoutBanners();
            }else {
                intent.putExtra("indexBanner",response.t);
                presenter.startActivity(intent);
                presenter.finish();
            }
        }
    }

    @Override
    public void a(@Nullable BaseResponse<HomeBanner> baseResponse, @Nullable Exception e) {
        super.a(baseResponse, e);
    }

    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        enterWithoutBanners();
    }

    /**
     * Mirrors the non-first-open branch of startLoading: it tries auto-login when a token is
     * stored, and otherwise marks splashDone so the delayed message alone opens the main screen.
     * The delay here is 1000 ms rather than the presenter's 3000 ms splashDelay.
     */
    private void enterWithoutBanners() {
        if (!TextUtils.isEmpty(UserPrefs.getToken())){
            presenter.autoLogin();
        }else {
            presenter.splashDone=true;
        }
        presenter.delayHandler.sendEmptyMessageDelayed(101, 1000);
    }
}
