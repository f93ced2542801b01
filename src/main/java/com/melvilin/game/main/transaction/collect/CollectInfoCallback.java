package com.melvilin.game.main.transaction.collect;

import b.ay;
import b.k;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.CollectInfoRespBean;

/**
 * Loads the current binding for BandAliPayActivityPresenter.
 */
class CollectInfoCallback extends BeanCallback<BaseResponse<CollectInfoRespBean>> {

    final BandAliPayActivityPresenter presenter;

    CollectInfoCallback(BandAliPayActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<CollectInfoRespBean> body, k call, ay response) {
        if (body.code == 200) {
            presenter.view.showCollectInfo(body.t);
            presenter.view.showDayLimit(body.t.accountLimit + "");
            // Storing this decides whether the next submit edits or binds.
            presenter.collectInfo = body.t;
        } else {
            // On failure the fields are shown empty and collectInfo is left as it was.
            presenter.view.showCollectInfo((CollectInfoRespBean) null);
        }
    }

    @Override
    public void a(k call, ay response, Exception e) {
        super.a(call, response, e);
        presenter.view.showCollectInfo((CollectInfoRespBean) null);
    }

}
