package com.melvilin.game.game.guess.personal;

import android.content.Intent;

import b.ay;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.Loading_Dialog;

/**
 * 竞猜界面请求下注的回调
 */
class GuessPersonalBetResponseCallback
        extends BeanCallback<BaseResponse<ErrorResponse>> {

    final GuessPersonalActivityPresenter presenter;

    GuessPersonalBetResponseCallback(GuessPersonalActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(com.a.a.j.b_2 request) {
        super.onStart(request);
        // The presenter itself serves as the dialog's context; onFinish hides the dialog.
        Loading_Dialog.show2(presenter, R.string.dialog_loading_data_requesting);
    }

    @Override
    public void onResponse(BaseResponse<ErrorResponse> response, b.k call, ay rawResponse) {
        if (response.code == 200) {
            // On success the cached guess is cleared, an activity is started by action name,
            // betting is disabled, then the guessing activity opens. Failure only shows a toast.
            SessionCache.guessInfo = null;
            presenter.startActivity(new Intent("guess_startbuddy_guess_success"));
            ((GuessPersonalFragment) presenter.view).setBetEnabled(false);
            presenter.startGuessingActivity();
        } else {
            ((GuessPersonalFragment) presenter.view).showToast(ResponseMessages.getCodeMessage("" + response.code));
        }
    }

    @Override
    public void onFinish(@android.support.annotation.Nullable BaseResponse<ErrorResponse> response, @android.support.annotation.Nullable Exception e) {
        super.onFinish(response, e);
        Loading_Dialog.hideLoading();
    }
}
