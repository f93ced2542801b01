/*
 * Handles the rate request of a GuessPersonFragmentPresenter without a loading dialog. A 200 reply
 * with a body is cached, its rate is copied to the presenter, and the fragment shows it. Other
 * replies and failures show a toast through the activity presenter.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.util.ResponseMessages;

/**
 * 请求用户当前比率的回调
 */
class GuessRateInfoResponseCallback
        extends BeanCallback<BaseResponse<GuessRateInfoRespBean>> {

    final GuessPersonFragmentPresenter presenter;

    GuessRateInfoResponseCallback(GuessPersonFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<GuessRateInfoRespBean> response, Call call, Response rawResponse) {
        if (response.code == 200 && response.t != null) {
            SessionCache.guessRateInfo = response.t;
            presenter.rate = SessionCache.guessRateInfo.rate;
            ((GuessPersonFragment) presenter.viewDelegate).showRateInfo(response.t);
        } else {
            presenter.activityPresenter.showToast(ResponseMessages.getMessage("" + response.code));
        }
    }

    /**
     * On failure the toast uses the HTTP status of the raw response. When there is no raw
     * response, only the base handling runs.
     */
    @Override
    public void a(Call call, Response rawResponse, Exception e) {
        super.a(call, rawResponse, e);
        if (rawResponse != null)
            presenter.activityPresenter.showToast(ResponseMessages.getMessage("" + rawResponse.code()));
    }
}
