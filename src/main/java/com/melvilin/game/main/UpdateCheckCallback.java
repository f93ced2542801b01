/*
 * Opens the presenter's update dialog when an update-check reply carries code 20068.
 */
package com.melvilin.game.main;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.UpDataBean;

class UpdateCheckCallback extends BeanCallback<BaseResponse<UpDataBean>> {

    final MainActivityPresenter presenter;

    UpdateCheckCallback(MainActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<UpDataBean> responseBean, Call call, Response response) {
        // Any other code, including 200, does nothing, so no dialog appears.
        if (responseBean.code == 20068) {
            com.orhanobut.logger.Logger.d("UpDataBean : " + responseBean.toString());
            presenter.showUpdateDialog(responseBean);
        }
    }
}
