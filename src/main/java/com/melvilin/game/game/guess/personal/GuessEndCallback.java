/*
 * Fetches the final result of a guess for the activity screen and routes it. On success it caches
 * the result bean in SessionCache.guessEndInfo and replaces this activity with
 * GuessResultActivityPresenter. Other codes get a message dialog or a toast. A failed request
 * shows the get-result-fail dialog, whose retry listener reaches back to this callback's
 * presenter. One a hook shows the loading dialog and the nullable a hook hides it.
 */
package com.melvilin.game.game.guess.personal;

import android.content.Intent;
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

class GuessEndCallback extends BeanCallback<BaseResponse<GuessEndRespBean>> {

    final GuessingActivityPresenter presenter;

    GuessEndCallback(GuessingActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_loading_qurey_result);
    }

    @Override
    public void a(BaseResponse<GuessEndRespBean> data, Call call, Response response) {

        // The range check below uses exclusive bounds, so 20047 through 20052 get a one-button
        // dialog with a null listener, while 20046 and 20053 fall through to the toast.
        if (data.code == 200) {
            // The intent carries only the from label, so the result bean reaches the next screen
            // through this cache; it is set before the activity starts.
            SessionCache.guessEndInfo = data.t;
            Intent intent = new Intent(presenter, GuessResultActivityPresenter.class);
            intent.putExtra("from", presenter.getString(R.string.guess_guess_text));
            presenter.startActivity(intent);
            // Finishing removes the guessing page from the back stack, so going back from the
            // result screen does not return to it.
            presenter.finish();
        } else if (data.code > 20046 && data.code < 20053) {
            ((GuessingActivityDelegate) presenter.viewDelegate).showMessageTextDialog(ResponseMessages.getMessage(data.code), null);
        } else {
            ((GuessingActivityDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(data.code));
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        ((GuessingActivityDelegate) presenter.viewDelegate).showGetResultFailDialog(new ResultFailRetryListener(this));
    }

    @Override
    public void a(@Nullable BaseResponse<GuessEndRespBean> data, @Nullable Exception e) {
        super.a(data, e);
        LoadingDialog.hideLoading();
    }
}
