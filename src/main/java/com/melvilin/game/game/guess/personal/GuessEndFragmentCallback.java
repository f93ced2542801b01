/*
 * Fetches the final guess result for the fragment view. Instead of starting a new screen, success
 * caches the result and calls presenter.onResultLoaded. Codes 20049 and 20050 open a message
 * dialog whose listener holds this callback, and other codes are toasted. A request failure shows
 * the get-result-fail dialog, with a listener that also holds this callback. The loading dialog is
 * attached to the fragment's hosting activity and is hidden by the nullable a hook.
 */
package com.melvilin.game.game.guess.personal;

import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessEndRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class GuessEndFragmentCallback extends BeanCallback<BaseResponse<GuessEndRespBean>> {

    /**
     * Its viewDelegate is cast to GuessingFragmentDelegate for every dialog and toast, and its
     * getActivity supplies the context for the loading dialog.
     */
    final GuessingFragmentPresenter presenter;

    GuessEndFragmentCallback(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // getActivity returns null while the fragment is detached, so the request has to start
        // while the fragment is attached.
        LoadingDialog.show2(presenter.getActivity(), R.string.dialog_loading_qurey_result);
    }

    @Override
    public void a(BaseResponse<GuessEndRespBean> data, Call call, Response response) {

        // On 200 the result is cached, then the host switches to the result state, which reads
        // it. Codes 20049 and 20050 show the message for 99999, not their own.
        if (data.code == 200) {
            SessionCache.guessEndInfo = data.t;
            presenter.onResultLoaded();
        } else if (data.code == 20049 || data.code == 20050) {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showMessageTextDialog(ResponseMessages.getMessage(99999), new GuessingFragmentEDialogListener(this));
        } else {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(data.code));
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // Runs after the base error handling, then offers the fail dialog built around this
        // callback.
        super.a(call, response, e);
        ((GuessingFragmentDelegate) presenter.viewDelegate).showGetResultFailDialog(new GuessingFragmentCDialogListener(this));
    }

    @Override
    public void a(@Nullable BaseResponse<GuessEndRespBean> data, @Nullable Exception e) {
        super.a(data, e);
        LoadingDialog.hideLoading();
    }
}
