package com.melvilin.game.game.guess.personal;

import b.ay;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.Loading_Dialog;

/**
 * 竞猜界面请求当前比率的回调
 */
class GuessPersonalRateResponseCallback
        extends BeanCallback<BaseResponse<GuessRateInfoRespBean>> {

    final GuessPersonalActivityPresenter presenter;

    GuessPersonalRateResponseCallback(GuessPersonalActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(com.a.a.j.b_2 request) {
        super.onStart(request);
        // The loading dialog stays up until onFinish hides it, on success and on failure.
        Loading_Dialog.show2(presenter, R.string.dialog_loading_data_requesting);
    }

    @Override
    public void onResponse(BaseResponse<GuessRateInfoRespBean> response, b.k call, ay rawResponse) {
        if (response.code == 200 && response.t != null) {
            // Caches the bean and copies the rate before the view renders. A 200 with an empty
            // body is treated as a failure and shown as a toast.
            SessionCache.guessRateInfo = response.t;
            presenter.rate = SessionCache.guessRateInfo.rate;
            ((GuessPersonalFragment) presenter.view).showRateInfo(response.t);
        } else {
            ((GuessPersonalFragment) presenter.view).showToast(ResponseMessages.getCodeMessage("" + response.code));
        }
    }

    @Override
    public void onFinish(@android.support.annotation.Nullable BaseResponse<GuessRateInfoRespBean> response, @android.support.annotation.Nullable Exception e) {
        super.onFinish(response, e);
        Loading_Dialog.hideLoading();
    }
}
