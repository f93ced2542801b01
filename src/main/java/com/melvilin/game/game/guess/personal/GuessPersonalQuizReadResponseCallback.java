/*
 * Handles the server's reply after the quiz guide is read. On code 200 it sets needReadQuizDesc on
 * the cached rate info, if one exists, which stops showRateInfo() from opening the rule dialog
 * again. Other codes and a missing cache change nothing.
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
class GuessPersonalQuizReadResponseCallback
        extends BeanCallback<BaseResponse<ErrorResponse>> {

    final GuessPersonalActivityPresenter presenter;

    GuessPersonalQuizReadResponseCallback(GuessPersonalActivityPresenter presenter) {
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
