/*
 * Handles the server reply to giving up a bet for a GuessingFragmentPresenter, with a loading
 * dialog around the request. Code 200 shows a success toast, drops the cached guess and closes the
 * activity. Any other code shows the message that ResponseMessages maps to it.
 */
package com.melvilin.game.game.guess.personal;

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
 * 放弃下注的回调函数,请求期间显示加载对话框
 */
class CancelBetResponseCallback
        extends BeanCallback<BaseResponse<ErrorResponse>> {

    final GuessingFragmentPresenter presenter;

    CancelBetResponseCallback(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The dialog stays up until a(response, e) hides it.
        LoadingDialog.show2(presenter.getActivity(), R.string.dialog_loading_cancel_bet);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showToast("放弃下注成功");
            // Cleared before the activity closes, so the session cache no longer holds the guess
            // that was given up.
            SessionCache.guessInfo = null;
            presenter.getActivity().finish();
        } else {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<ErrorResponse> response, @android.support.annotation.Nullable Exception e) {
        // The base handling runs first, and then the dialog from a(request) is hidden whatever the
        // outcome.
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
