/*
 * Handles the server reply to giving up the current bet on the activity-based guessing screen. One
 * a override shows a loading dialog and the nullable a override hides it. On code 200 it toasts
 * success, clears the cached guess info and leaves the page. Any other code is toasted through
 * ResponseMessages.
 */
package com.melvilin.game.game.guess.personal;

import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class GiveUpCallback extends BeanCallback<BaseResponse<ErrorResponse>> {

    /**
     * Used for its viewDelegate, which is cast to GuessingActivityDelegate for toasts, and for
     * exitPage.
     */
    final GuessingActivityPresenter presenter;

    GiveUpCallback(GuessingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // Shows the cancel-bet loading text after the base handling; the nullable a override below
        // hides it again.
        LoadingDialog.show2(presenter, R.string.dialog_loading_cancel_bet);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> data, Call call, Response response) {
        if (data.code == 200) {
            ((GuessingActivityDelegate) presenter.viewDelegate).showToast("放弃下注成功");
            // Cleared before exitPage, so anything it reads from SessionCache.guessInfo
            // sees null. startCountdown and showGuessInfo need the cache set again.
            SessionCache.guessInfo = null;
            presenter.exitPage();
        } else {
            ((GuessingActivityDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(data.code));
        }
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> data, @Nullable Exception e) {
        super.a(data, e);
        LoadingDialog.hideLoading();
    }
}
