/*
 * Handles the reply to the settlement-result query of a GuessingFragmentPresenter, with a loading
 * dialog wrapped around the request. Code 200 hides the cloud container and stores the result body
 * in the session cache. Codes 20049 and 20050 open a message dialog whose confirm settles the
 * guess. Any other code shows the mapped message as a toast.
 */
package com.melvilin.game.game.guess.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessEndRespBean;
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * 请求查询竞猜结算结果的回调
 */
class GuessEndResponseCallback
        extends BeanCallback<BaseResponse<GuessEndRespBean>> {

    final GuessingFragmentPresenter presenter;

    GuessEndResponseCallback(GuessingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The loading dialog shown here is hidden again in a(response, e).
        LoadingDialog.show2(presenter.getActivity(), R.string.dialog_loading_qurey_result);
    }

    /**
     * Confirming the 20049/20050 dialog leads to presenter.confirmGuess() through
     * GuessEndDialogListener.
     */
    @Override
    public void a(BaseResponse<GuessEndRespBean> response, Call call, Response rawResponse) {
        if (response.code == 200) {
            presenter.viewDelegate.hideCloudContainer();
            // The body is stored as it is, with no null check, so code that reads guessEndInfo
            // must allow for null.
            SessionCache.guessEndInfo = response.t;
        } else if (response.code == 20049 || response.code == 20050) {
            // 20049/20050：没有符合竞猜时间要求的比赛，用户确认后结算
            ((GuessingFragmentDelegate) presenter.viewDelegate).showMessageTextDialog(
                    "没有查询到符合竞猜时间要求的比赛，请确认您是按照竞猜规则下注的，点击确定，我们会暂时帮您结算掉这场比赛，有问题请联系我们的客服" +
                            "，客服QQ群：100200300",
                    new GuessEndDialogListener(this));
        } else {
            ((GuessingFragmentDelegate) presenter.viewDelegate).showToast(ResponseMessages.getMessage(response.code));
        }
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<GuessEndRespBean> response, @android.support.annotation.Nullable Exception e) {
        // The base handling runs before the dialog is hidden. This happens for every code,
        // including the 20049/20050 path.
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
