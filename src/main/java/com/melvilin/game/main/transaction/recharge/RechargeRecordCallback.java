/*
 * Turns a page of recharge records from the server into view calls. Code 200 shows the list and
 * then updates the presenter's isEnd from hasNextPage, 400 shows an empty final page, and other
 * codes or network failures show an error. The append flag fixed at construction decides whether
 * the rows are added or replace the list.
 */
package com.melvilin.game.main.transaction.recharge;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.RechargeRecordRespBean;

class RechargeRecordCallback extends BeanCallback<BaseResponse<RechargeRecordRespBean>> {

    final RechargeRecordActivityPresenter presenter;
    final boolean append;

    RechargeRecordCallback(RechargeRecordActivityPresenter presenter, boolean append) {
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public void a(BaseResponse<RechargeRecordRespBean> response, Call call, Response rawResponse) {
        // The view receives isEnd as it stood before this reply, because the field is updated only
        // after showRecords returns.
        if (response.code == 200) {
            ((RechargeRecordView) presenter.viewDelegate).showRecords(response.t.list, presenter.isEnd, append);
            // 服务器返回的hasNextPage为是否存在下一页
            presenter.isEnd = !response.t.hasNextPage;
        } else if (response.code == 400) {
            ((RechargeRecordView) presenter.viewDelegate).showRecords(null, true, append);
        } else {
            ((RechargeRecordView) presenter.viewDelegate).showNetError(response.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // After the base handling, shows the raw response message, or the exception message
        // when there is no response, as a network error.
        super.a(call, response, e);
        ((RechargeRecordView) presenter.viewDelegate).showNetError(response != null ? response.message() : e.getMessage());
    }

}
