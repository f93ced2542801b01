/*
 * Handles the auto-login reply requested by NetWorkChangeReceiver. On code 200 it stores the
 * sign-in status and guide flag, marks the session live, broadcasts locally, starts the socket
 * service and runs the sign-in check. Any other code clears the guide and session flags.
 */
package com.melvilin.game.main;

import android.content.Context;
import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AutoLoginRespBean;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

class AutoLoginCallback extends BeanCallback<BaseResponse<AutoLoginRespBean>> {

    final NetWorkChangeReceiver receiver;
    final Context context;

    AutoLoginCallback(NetWorkChangeReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void a(BaseResponse<AutoLoginRespBean> responseBean, Call call, Response response) {
        com.orhanobut.logger.Logger.d(responseBean.toString());
        if (responseBean.code == 200) {
            SigninManager.shown = responseBean.t.status;
            UserPrefs.setIndexGuide(responseBean.t.indexGuide);
            // A true status also sends signin_signin_finished before the general auto-login
            // broadcast. The context must be an ActivityPresenter for both casts, or they throw
            // ClassCastException.
            if (responseBean.t.status) {
                ((ActivityPresenter) context).sendLocalBroadcast(new Intent("signin_signin_finished"));
            }
            UserPrefs.setSessionFlag(true);
            ((ActivityPresenter) context).sendLocalBroadcast(new Intent("login_user_auto_login"));
            receiver.startSocketService(context);
            SigninManager.getInstance().checkAndFetch(context);
        } else {
            // Any non-200 code, e.g. 401, leaves the session flag false. NetWorkChangeReceiver
            // then tries autoLogin again on the next connection, provided a token is still stored.
            UserPrefs.setIndexGuide(false);
            UserPrefs.setSessionFlag(false);
        }
    }
}
