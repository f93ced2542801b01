package com.melvilin.game.game.guess.record;

import b.ay;
import b.k;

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
    public void onSuccess(BaseResponse<GuessRecordRespBean> response, k call, ay httpResponse) {
        if (response.code == 200) {
            ((GuessRecordFragmentPresenter) presenter.delegate).showRecords(response.t.result, isLoadMore);
        } else {
            ((GuessRecordFragmentPresenter) presenter.delegate).onLoadFailed();

        }
    }

    @Override
    public void onFailure(k call, ay httpResponse, Exception e) {
        super.onFailure(call, httpResponse, e);
        ((GuessRecordFragmentPresenter) presenter.delegate).onLoadMoreFailed();
    }
}
