/*
 * Takes the parsed news-list reply and passes its items to the presenter's view delegate, along
 * with the refresh flag of the request that built this callback.
 */
package com.melvilin.game.home.news;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.HomeNewsRespBean;

class HomeNewsCallback extends BeanCallback<BaseResponse<HomeNewsRespBean>> {
    final HomeNewsFragmentPersenter presenter; final boolean refresh;
    HomeNewsCallback(HomeNewsFragmentPersenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void a(BaseResponse<HomeNewsRespBean> response, Call call, Response responseResponse) {
        // Code 200 hands over response.t.result; code 400 hands over null, which sets the
        // delegate's empty flag; any other code changes nothing.
        if (response.code == 200) {
            presenter.viewDelegate.showNews(response.t.result, refresh);
        } else if (response.code == 400) {
            presenter.viewDelegate.showNews(null, refresh);

        }
    }
}
