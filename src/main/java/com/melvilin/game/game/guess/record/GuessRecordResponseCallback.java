/*
 * Receives the reply to one record page request and hands it to the fragment, keeping isLoadMore
 * so that rows are either appended or replace the list.
 */
package com.melvilin.game.game.guess.record;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.GuessRecordRespBean;

class GuessRecordResponseCallback extends BeanCallback<BaseResponse<GuessRecordRespBean>> {

    final boolean isLoadMore;

    final GuessRecordActivityPresenter presenter;

    GuessRecordResponseCallback(GuessRecordActivityPresenter presenter, boolean isLoadMore) {
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void a(BaseResponse<GuessRecordRespBean> response, Call call, Response httpResponse) {
        // Only code 200 shows rows; a missing body passes null, which showRecords treats as an
        // empty page, and any other code goes to onLoadFailed.
        if (response.code == 200) {
            ((GuessRecordFragmentPresenter) presenter.viewDelegate).showRecords(response.t == null ? null : response.t.result, isLoadMore);
        } else {
            ((GuessRecordFragmentPresenter) presenter.viewDelegate).onLoadFailed();

        }
    }

    /**
     * The override that receives an Exception runs the base handling first; a load-more moved
     * pageIndex from 2 to 3, so stepping back to 2 makes the next load-more ask for page 3 again.
     */
    @Override
    public void a(Call call, Response httpResponse, Exception e) {
        super.a(call, httpResponse, e);
        // A failed page is asked for again on the next load-more.
        if (isLoadMore)
            presenter.pageIndex--;
        ((GuessRecordFragmentPresenter) presenter.viewDelegate).onLoadMoreFailed();
    }
}
