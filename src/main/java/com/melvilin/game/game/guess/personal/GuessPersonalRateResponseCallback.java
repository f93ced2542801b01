/*
 * Handles the reply to the rate request of a GuessPersonalActivityPresenter, with the presenter as
 * the context of a loading dialog. A 200 reply with a body is cached in SessionCache, its rate is
 * copied to the presenter, and the fragment fills its views from it. A non-200 code or an empty
 * body shows the mapped message as a toast.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRateInfoRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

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
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The loading dialog stays up until a(response, e) hides it, on success and on failure.
        LoadingDialog.show2(presenter, R.string.dialog_loading_data_requesting);
    }

    @Override
    public void a(BaseResponse<GuessRateInfoRespBean> response, Call call, Response rawResponse) {
        // Both conditions are needed. A 200 reply without a body falls to the toast branch, so
        // this callback never passes null to showRateInfo().
        if (response.code == 200 && response.t != null) {
            SessionCache.guessRateInfo = response.t;
            presenter.rate = SessionCache.guessRateInfo.rate;
            ((GuessPersonalFragment) presenter.viewDelegate).showRateInfo(response.t);
        } else {
            ((GuessPersonalFragment) presenter.viewDelegate).showToast(ResponseMessages.getMessage("" + response.code));
        }
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<GuessRateInfoRespBean> response, @android.support.annotation.Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
