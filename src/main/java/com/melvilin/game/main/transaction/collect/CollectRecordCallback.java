/*
 * Handles a page of collect records for CollectRecordtActivityPresenter and tells
 * CollectRecordView whether to append or replace its list. Code 200 shows the page and then
 * records whether more pages follow; code 400 is shown as an empty last page; other codes and
 * request failures show an error text.
 */
package com.melvilin.game.main.transaction.collect;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.CollectRecordRespBean;

class CollectRecordCallback extends BeanCallback<BaseResponse<CollectRecordRespBean>> {
    final CollectRecordtActivityPresenter presenter;
    /**
     * true makes showRecords add the page after the current rows, false makes it replace them.
     */
    final boolean append;

    CollectRecordCallback(CollectRecordtActivityPresenter presenter, boolean append) {
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public void a(BaseResponse<CollectRecordRespBean> resp, Call call, Response response) {
        if (resp.code == 200) {
            ((CollectRecordView) presenter.viewDelegate).showRecords(resp.t.list, presenter.isLastPage, append);
            // isLastPage is updated only after showRecords has run, from the hasNextPage flag of
            // this reply.
            presenter.isLastPage = !resp.t.hasNextPage;
        } else if (resp.code == 400) {
            ((CollectRecordView) presenter.viewDelegate).showRecords(null, true, append);
        } else {
            ((CollectRecordView) presenter.viewDelegate).showNetError(resp.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        ((CollectRecordView) presenter.viewDelegate).showNetError(response != null ? response.message() : e.getMessage());
    }
}
