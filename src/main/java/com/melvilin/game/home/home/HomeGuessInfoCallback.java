/*
 * Feeds the guess summary request result into HomeFirstFragmentPersenter. Unlike the list
 * callbacks, it extends BeanCallback and stores the whole response body as presenter.guessInfo on
 * a 200 code.
 */
package com.melvilin.game.home.home;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.HomeGuessInfo;

class HomeGuessInfoCallback extends BeanCallback<BaseResponse<HomeGuessInfo>> {
    final HomeFirstFragmentPersenter presenter;

    HomeGuessInfoCallback(HomeFirstFragmentPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<HomeGuessInfo> response, Call call, Response raw) {
        if(response.code == 200){
            this.presenter.guessInfo = response.t;
        }
    }

    @Override
    public void a(BaseResponse<HomeGuessInfo> response, Exception e) {
        super.a(response, e);
        // The guess tag is removed before onLoadFinished, so that call sees this request gone from
        // loadingTags.
        presenter.loadingTags.remove("guess");
        presenter.onLoadFinished();
    }
}
