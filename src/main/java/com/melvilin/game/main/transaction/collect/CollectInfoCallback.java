/*
 * Applies the withdrawal info response to BandAliPayActivityPresenter. On code 200 it fills the
 * form, shows the day limit and stores the bean in collectInfo. Any other code, or the failure
 * override, shows the form with empty fields and leaves collectInfo as it was.
 */
package com.melvilin.game.main.transaction.collect;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.CollectInfoRespBean;

class CollectInfoCallback extends BeanCallback<BaseResponse<CollectInfoRespBean>> {

    final BandAliPayActivityPresenter presenter;

    CollectInfoCallback(BandAliPayActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<CollectInfoRespBean> body, Call call, Response response) {
        if (body.code == 200) {
            presenter.viewDelegate.showCollectInfo(body.t);
            presenter.viewDelegate.showDayLimit(body.t.accountLimit + "");
            // Stored after the view is filled; bindAlipay later compares the form against it.
            presenter.collectInfo = body.t;
        } else {
            presenter.viewDelegate.showCollectInfo((CollectInfoRespBean) null);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        presenter.viewDelegate.showCollectInfo((CollectInfoRespBean) null);
    }

}
