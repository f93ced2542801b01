package com.melvilin.game.game.guess;

import android.content.Context;

import b.ay;

import com.melvilin.game.R;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRateInfoRespBean;

/**
 * Rate info reply, handed to the personal main screen.
 */
class GuessRateCallback extends BeanCallback<BaseResponse<GuessRateInfoRespBean>> {

    final GuessManager manager;
    final Context context;

    GuessRateCallback(GuessManager m, Context c) {
        this.manager = m;
        this.context = c;
    }

    @Override
    public void a(BaseResponse<GuessRateInfoRespBean> response, b.k call, ay httpResponse) {
        ((GuessPersonalMainActivityPresenter) context).a(response);
    }

    @Override
    public void a(b.k call, ay response, Exception e) {
        super.a(call, response, e);
        // Failures show the no-network string on the personal main screen only.
        if (context instanceof GuessPersonalMainActivityPresenter) {
            ((GuessPersonalMainActivityPresenter) context).a(context.getString(R.string.net_not_net));
        }
    }

}
