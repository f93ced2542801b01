/*
 * Handles the area-list reply for the area step of account binding. A 200 code stores the list in
 * the presenter's areas field and shows it in the grid. Any other code leaves both the field and
 * the grid unchanged.
 */
package com.melvilin.game.main.account;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AccountAreaInfoRespBean;
import com.melvilin.game.util.ResponseMessages;

class AccountAreaCallback extends BeanCallback<BaseResponse<AccountAreaInfoRespBean>> {
    final AccountBindAreaFragmentPresenter presenter;

    AccountAreaCallback(AccountBindAreaFragmentPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void a(BaseResponse<AccountAreaInfoRespBean> areaInfoRespBeanBaseResponse,
                  Call call, Response response) {
        if (areaInfoRespBeanBaseResponse.code == 200) {
            // The presenter keeps the same list that the grid shows, so AreaItemClickListener can
            // map a clicked position back to its area.
            presenter.areas = areaInfoRespBeanBaseResponse.t.areaList;
            ((AccountBindAreaFragment) presenter.viewDelegate).showAreas(areaInfoRespBeanBaseResponse.t.areaList);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // After the base handling, the load-error view shows the message ResponseMessages maps
        // from the response, or its general message when there is no response.
        super.a(call, response, e);
        ((AccountBindAreaFragment) presenter.viewDelegate).showLoadError(ResponseMessages.getMessage(response != null ? response.code() : 0));
    }
}
