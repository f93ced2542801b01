/*
 * Handles the quiz info reply for GuessManager.loadGuessInfo. With code 200 and a body, it stamps
 * the body with the request start time, caches it in SessionCache.guessInfo and switches a
 * personal main screen to its guessing state. With code 200 and no body, it asks for rate info
 * instead. Other codes, and the HTTP status seen by the failure overload, go to that screen's
 * error handler.
 */
package com.melvilin.game.game.guess;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessInfoRespBean;
import com.melvilin.game.state.SessionCache;

class GuessInfoCallback extends BeanCallback<BaseResponse<GuessInfoRespBean>> {

    final GuessManager manager;
    final long requestTime;
    final Context context;
    final String keyword;

    GuessInfoCallback(GuessManager m, long currentTime, Context c, String k) {
        this.manager = m;
        this.requestTime = currentTime;
        this.context = c;
        this.keyword = k;
    }

    @Override
    public void a(BaseResponse<GuessInfoRespBean> response, Call call, Response httpResponse) {
        // Cleared first so that an old entry does not remain after a reply that carries no usable
        // info.
        SessionCache.guessInfo = null;
        if (response.code == 200) {
            if (response.t != null) {
                // requestTime is the System.currentTimeMillis() value read in loadGuessInfo before
                // the request was sent, not the time the reply arrived.
                response.t.localTime = requestTime;
                SessionCache.guessInfo = response.t;
                if (context instanceof GuessPersonalMainActivityPresenter) {
                    ((GuessPersonalMainActivityPresenter) context).switchState(GuessPersonalMainActivityPresenter.STATE_GUESSING);
                }
            } else {
                // no guess info returned: load the rate info instead
                manager.loadRateInfo(context,keyword);
            }
        } else if (context instanceof GuessPersonalMainActivityPresenter) {
            ((GuessPersonalMainActivityPresenter) context).handleErrorCode(response.code);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        // response can be null here, so the status is read only when it exists.
        if (context instanceof GuessPersonalMainActivityPresenter && response != null) {
            ((GuessPersonalMainActivityPresenter) context).handleErrorCode(response.code());
        }
    }

}
