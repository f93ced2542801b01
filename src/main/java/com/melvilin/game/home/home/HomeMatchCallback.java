/*
 * Feeds the hot match request result into HomeFirstFragmentPersenter. On a 200 code
 * presenter.matches is replaced by the response's result list, and the other overload removes the
 * match tag before calling onLoadFinished.
 */
package com.melvilin.game.home.home;

import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeMatch;

class HomeMatchCallback extends GenericCallback<BaseResponse<HomeMatch>> {
    final HomeFirstFragmentPersenter presenter;

    HomeMatchCallback(HomeFirstFragmentPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
    }
    @Override
    public void a(BaseResponse<HomeMatch> response, Call call, Response raw) {
        if(response.code == 200){
            // The paging offset advances by one page only when tabIndex is 1, so offset 0 with
            // pageSize 10 becomes 10.
            if(presenter.tabIndex == 1){
                presenter.offset += presenter.pageSize;
            }
            presenter.matches = response.t.result;
        }
    }

    @Override
    public void a(@Nullable BaseResponse<HomeMatch> response, @Nullable Exception e) {
        super.a(response, e);
        presenter.loadingTags.remove("match");
        presenter.onLoadFinished();
    }
}
