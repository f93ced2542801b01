/*
 * Loads the current guess for the fragment view. On 200 with a body it stamps the request time as
 * localTime, caches the bean, stores its id in presenter.quizId and renders it. Rendering also
 * stops the host's socket service. Any other reply is toasted.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessInfoRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;

class GuessInfoFragmentCallback extends BeanCallback<BaseResponse<GuessInfoRespBean>> {
    final GuessingFragmentPresenter presenter;
    /**
     * Request time from the caller; startCountdown subtracts it from the current time.
     */
    final long requestTime;

    GuessInfoFragmentCallback(GuessingFragmentPresenter presenter, long requestTime) {
        this.presenter = presenter;
        this.requestTime = requestTime;
    }

    @Override
    public void a(BaseResponse<GuessInfoRespBean> data, Call call, Response response) {
        // A 200 without a body also takes the toast branch, with the message looked up for code
        // 200.
        if ((data.code == 200) && (data.t != null)) {
            data.t.localTime = requestTime;
            SessionCache.guessInfo = data.t;
            presenter.quizId = data.t.id;
            ((GuessingFragmentDelegate) presenter.viewDelegate).showGuessInfo(data.t);
        } else {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(data.code));
        }
    }
}
