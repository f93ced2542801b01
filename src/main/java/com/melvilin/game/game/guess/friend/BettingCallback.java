package com.melvilin.game.game.guess.friend;

import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

/**
 * Acts only when the code is 200: it shows the success text, broadcasts, and closes the
 * screen. Otherwise nothing happens here.
 */
class BettingCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final GuessBettingActivityPresenter presenter;

    BettingCallback(GuessBettingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> bean, Call call, Response response) {
        if (bean.code == 200) {
            ((GuessBettingView)presenter.viewDelegate).onDataLoaded("下注成功");
            // This action must match the one GuessFriendActivityPresenter registers its receiver
            // for.
            presenter.sendLocalBroadcast(new Intent("guess_startbuddy_guess_success"));
            presenter.finish();
        }
    }
}
