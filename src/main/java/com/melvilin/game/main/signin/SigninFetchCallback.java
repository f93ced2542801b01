/*
 * Handles the sign-in request started by SigninManager. Both overrides clear the manager's
 * isRequesting flag, so a later checkAndFetch can fetch again. Only when the raw HTTP status is
 * 200 does it broadcast completion and show reward dialogs for the decoded body.
 */
package com.melvilin.game.main.signin;

import android.content.Context;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.SignRespBean;

class SigninFetchCallback extends BeanCallback<BaseResponse<SignRespBean>> {

    final SigninManager manager;

    final Context context;

    SigninFetchCallback(final SigninManager manager, final Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void a(BaseResponse<SignRespBean> response, Call call, Response rawResponse) {
        manager.isRequesting = false;
        if (rawResponse.code() == 200) {
            manager.sendFinishedBroadcast(context);
            manager.showRewardDialogs(context, response.t);
        }
    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        manager.isRequesting = false;
    }
}
