package com.melvilin.game.game.guess.personal;

import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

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
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The presenter itself serves as the dialog's context; a(response, e) hides the dialog.
        LoadingDialog.show2(presenter, R.string.dialog_loading_data_requesting);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            // On success the cached guess is cleared, the success is broadcast, betting is
            // disabled, then the guessing activity opens. Failure only shows a toast.
            SessionCache.guessInfo = null;
            presenter.sendLocalBroadcast(new Intent("guess_startbuddy_guess_success"));
            ((GuessPersonalFragment) presenter.viewDelegate).setBetEnabled(false);
            presenter.startGuessingActivity();
        } else {
            ((GuessPersonalFragment) presenter.viewDelegate).showToast(ResponseMessages.getMessage("" + response.code));
        }
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<ErrorResponse> response, @android.support.annotation.Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
