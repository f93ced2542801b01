package com.melvilin.game.main;

import b.ay;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UpDataBean;

class UpdateCheckCallback extends BeanCallback<BaseResponse<UpDataBean>> {

    final MainActivityPresenter presenter;

    UpdateCheckCallback(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<UpDataBean> responseBean, b.k call, ay response) {
        if (responseBean.code == 20068) {
            com.b.a.f.a((Object) ("UpDataBean : " + responseBean.toString()));
            MainActivityPresenter.showUpdateDialog(presenter, responseBean);
        }
    }
}
