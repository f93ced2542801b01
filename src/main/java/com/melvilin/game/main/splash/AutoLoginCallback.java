/*
 * Handles the auto-login reply for WelcomeActivityPresenter. It stores or resets the session
 * values in UserPrefs and starts the socket service when login succeeded. It then joins the
 * splashDone handshake, so whichever of this reply and the delay message arrives second opens the
 * main screen.
 */
package com.melvilin.game.main.splash;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.AutoLoginRespBean;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.util.UserPrefs;

class AutoLoginCallback extends BeanCallback<BaseResponse<AutoLoginRespBean>> {

    final WelcomeActivityPresenter presenter;

    AutoLoginCallback(WelcomeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(BaseResponse<AutoLoginRespBean> t, Call call, Response response) {
        com.orhanobut.logger.Logger.d(t.toString());
        // The body's own code decides success here, not the HTTP status. Any other code resets the
        // guide, the avatar and the session flag to their logged-out values.
        if (t.code == 200) {
            UserPrefs.setIndexGuide(t.t.indexGuide);
            SigninManager.shown=t.t.status;
            UserPrefs.setSessionFlag(true);
            UserPrefs.setAvatarsId(t.t.avatarId);
            presenter.startSocketService();
        } else {
            UserPrefs.setIndexGuide(false);
            UserPrefs.setAvatarsId(0);
            UserPrefs.setSessionFlag(false);
        }
        if (presenter.splashDone) {
            presenter.enterMainActivity();
        }
        presenter.splashDone = true;

    }

    @Override
    public void a(Call call, Response response, Exception e) {
        super.a(call, response, e);
        if (presenter.splashDone) {
            presenter.enterMainActivity();
        }
        presenter.splashDone = true;
    }
}
