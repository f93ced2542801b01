/*
 * Checks the server's reply for a GuessPersonFragmentPresenter after the quiz guide is read. Code
 * 200 sets needReadQuizDesc on the cached rate info when one is cached. Any other code leaves the
 * cache unchanged.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

/**
 * 阅读竞猜引导后向服务器确认返回的回调
 */
class QuizReadResponseCallback
        extends BeanCallback<BaseResponse<ErrorResponse>> {

    final GuessPersonFragmentPresenter presenter;

    QuizReadResponseCallback(GuessPersonFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200
                && SessionCache.guessRateInfo != null) {
            SessionCache.guessRateInfo.needReadQuizDesc = true;
        }
    }
}
