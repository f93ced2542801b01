/*
 * Handles the reply to the collect-info request for CollectActivitPresenter. On code 200 it stores
 * the info on the presenter, then either shows it or, when no account is bound, shows an error and
 * calls showBindDialog. Other codes and request failures show an error text on the CollectView.
 */
package com.melvilin.game.main.transaction.collect;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.CollectInfoRespBean;

class CollectInfoCallback2 extends BeanCallback<BaseResponse<CollectInfoRespBean>> {
    final CollectActivitPresenter presenter;

    CollectInfoCallback2(CollectActivitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<CollectInfoRespBean> resp, Call call, Response response) {
        if (resp.code == 200) {
            presenter.collectInfo = resp.t;
            // A null or empty account means no withdrawal account is bound, so the screen shows
            // that message and asks for binding instead of filling in the form.
            if (TextUtils.isEmpty(presenter.collectInfo.account)) {
                ((CollectView) presenter.viewDelegate).showNetError("您还没绑定提现账号！");
                presenter.showBindDialog();
            } else {
                ((CollectView) presenter.viewDelegate).showCollectInfo(presenter.collectInfo);
            }
        } else {
            ((CollectView) presenter.viewDelegate).showNetError(resp.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // Error text comes from the HTTP response message when a response exists, otherwise from
        // the exception.
        super.a(call, response, e);
        ((CollectView) presenter.viewDelegate).showNetError(response != null ? response.message() : e.getMessage());
    }
}
