/*
 * Loads the current guess for the activity screen. On 200 with a body it stamps the request time
 * onto the bean, caches it in SessionCache.guessInfo, records its id as presenter.quizId and
 * renders it. Any other reply is toasted.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessInfoRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;

class GuessInfoCallback extends BeanCallback<BaseResponse<GuessInfoRespBean>> {
    final GuessingActivityPresenter presenter;
    /**
     * Request time given by the caller; startCountdown later subtracts it from the current time.
     */
    final long requestTime;

    GuessInfoCallback(GuessingActivityPresenter presenter, long requestTime) {
        this.presenter = presenter;
        this.requestTime = requestTime;
    }

    @Override
    public void a(BaseResponse<GuessInfoRespBean> data, Call call, Response response) {
        if ((data.code == 200) && (data.t != null)) {
            // Set before caching, because startCountdown reads localTime from the cached bean.
            data.t.localTime = requestTime;
            // Cached before showGuessInfo, which reads quizType and, through startCountdown,
            // localTime from SessionCache.guessInfo rather than from its argument.
            SessionCache.guessInfo = data.t;
            presenter.quizId = data.t.id;
            ((GuessingActivityDelegate) presenter.viewDelegate).showGuessInfo(data.t);
        } else {
            ((GuessingActivityDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(data.code));
        }
    }
}
