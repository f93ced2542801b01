package com.melvilin.game.game.guess.friend;

import android.content.Intent;

import b.ay;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;

/**
 * Acts only when response.c() is 200: it shows the success text, broadcasts, and closes the
 * screen. Otherwise nothing happens here.
 */
class BettingCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final GuessBettingActivityPresenter presenter;

    BettingCallback(GuessBettingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<ErrorResponse> bean, b.k call, ay response) {
        if (response.c() == 200) {
            ((GuessBettingView)presenter.view).onDataLoaded("下注成功");
            // This action must match the one GuessFriendActivityPresenter registers its receiver
            // for.
            presenter.postBroadcast(new Intent("guess_startbuddy_guess_success"));
            presenter.finish();
        }
    }
}
