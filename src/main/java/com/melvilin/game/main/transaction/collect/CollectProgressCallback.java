/*
 * Handles the reply to the collect-progress request: code 200 passes the progress bean to
 * CollectProgressView.showProgress, while other codes and request failures show an error text on
 * that view.
 */
package com.melvilin.game.main.transaction.collect;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.CollectProgressRespBean;

class CollectProgressCallback extends BeanCallback<BaseResponse<CollectProgressRespBean>> {
    /**
     * The presenter gives access to its viewDelegate, which is cast to CollectProgressView for
     * each result.
     */
    final CollectProgressActivityPresenter presenter;

    CollectProgressCallback(CollectProgressActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<CollectProgressRespBean> resp, Call call, Response response) {
        // Only code 200 counts as success; any other code shows the server's msg field instead of
        // progress.
        if (resp.code == 200) {
            ((CollectProgressView) presenter.viewDelegate).showProgress(resp.t);
        } else {
            ((CollectProgressView) presenter.viewDelegate).showNetError(resp.msg);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        // After the base handling, the view shows the error text taken from response,
        // or from the exception when there is no response.
        super.a(call, response, e);
        ((CollectProgressView) presenter.viewDelegate).showNetError(
                response != null ? response.message() : e.getMessage());
    }
}
