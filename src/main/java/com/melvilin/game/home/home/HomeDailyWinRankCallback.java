/*
 * Feeds the daily win rank request result into HomeFirstFragmentPersenter. On a 200 response code
 * presenter.winRanks is replaced by the response's rankInfo list.
 */
package com.melvilin.game.home.home;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.HomeDailyWinRank;

class HomeDailyWinRankCallback extends GenericCallback<BaseResponse<HomeDailyWinRank>> {
    final HomeFirstFragmentPersenter presenter;

    HomeDailyWinRankCallback(HomeFirstFragmentPersenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<HomeDailyWinRank> response, Call call, Response raw) {
        if(response.code == 200){
            this.presenter.winRanks = response.t.rankInfo;

        }
    }

    @Override
    public void a(BaseResponse<HomeDailyWinRank> response, Exception e) {
        super.a(response, e);
        // The win tag is removed before onLoadFinished, so that call sees this request gone from
        // loadingTags.
        presenter.loadingTags.remove("win");
        presenter.onLoadFinished();
    }
}
