/*
 * Drives the withdrawal submit request for CollectActivitPresenter. The override that takes the
 * request shows a loading dialog; code 200 opens the progress screen with the returned id as
 * orderId and closes the collect screen; other codes show a toast; the two-argument override hides
 * the dialog again.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Intent;
import android.support.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class CollectSubmitCallback extends BeanCallback<BaseResponse<Long>> {
    final CollectActivitPresenter presenter;

    CollectSubmitCallback(CollectActivitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_collect_requesting);
    }

    @Override
    public void a(BaseResponse<Long> resp, Call call, Response response) {
        if (resp.code == 200) {
            Intent intent = new Intent(presenter,
                    CollectProgressActivityPresenter.class);
            // resp.t is a Long and goes in as the orderId extra, and the finish call afterwards
            // removes the collect screen, so going back skips past it.
            intent.putExtra("orderId", resp.t);
            presenter.startActivity(intent);
            presenter.finish();
        } else {
            ((CollectView) presenter.viewDelegate).showToast(resp.msg);
        }
    }

    @Override
    public void a(@Nullable BaseResponse<Long> response, @Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
