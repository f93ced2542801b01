/*
 * Passes the rate info reply to whichever of the two personal screens supplied the context, and
 * any other context ignores it. The failure overload tells only the personal main screen, with the
 * no-network message.
 */
package com.melvilin.game.game.guess;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.game.guess.personal.GuessPersonalActivityPresenter;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRateInfoRespBean;

/**
 * Rate info reply, handed to the personal bet screen that asked for it.
 */
class GuessRateCallback extends BeanCallback<BaseResponse<GuessRateInfoRespBean>> {

    final GuessManager manager;
    /**
     * Held as given to loadRateInfo; the instanceof checks decide which screen method receives the
     * result.
     */
    final Context context;

    GuessRateCallback(GuessManager m, Context c) {
        this.manager = m;
        this.context = c;
    }

    @Override
    public void a(BaseResponse<GuessRateInfoRespBean> response, Call call, Response httpResponse) {
        // The personal main screen and the activity form of the bet screen both load rates here.
        if (context instanceof GuessPersonalMainActivityPresenter) {
            ((GuessPersonalMainActivityPresenter) context).onRateLoaded(response);
        } else if (context instanceof GuessPersonalActivityPresenter) {
            ((GuessPersonalActivityPresenter) context).onRateInfoLoaded(response);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // The base handling runs first, and a GuessPersonalActivityPresenter gets no message here.
        super.a(call, response, e);
        if (context instanceof GuessPersonalMainActivityPresenter) {
            ((GuessPersonalMainActivityPresenter) context).showMessage(context.getString(R.string.net_not_net));
        }
    }

}
