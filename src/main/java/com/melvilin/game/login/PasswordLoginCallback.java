/*
 * Handles the server's reply to the account-and-password login for LoginActivityPersenter, which
 * also acts as the Context here and as the activity that gets finished. On code 200 it stores the
 * profile in UserPrefs, sends the login broadcasts, starts SocketService and finishes. Any other
 * code shows the server's msg through the login view. A loading dialog is shown by one overload
 * and hidden by the one that takes the response and the exception.
 */
package com.melvilin.game.login;

import android.content.Intent;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.LoginRespBean;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * Describe：登录回调
 */

class PasswordLoginCallback extends BeanCallback<BaseResponse<LoginRespBean>> {
    final LoginActivityPersenter presenter;
    /**
     * The account text captured when the request was built. Its MD5 hash is what gets stored as
     * the password.
     */
    final String account;

    PasswordLoginCallback(LoginActivityPersenter persenter, String s) {
        this.presenter = persenter;
        this.account = s;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter, R.string.dialog_loading_logining);
    }

    @Override
    public void a(BaseResponse<LoginRespBean> loginRespBeanBaseResponse, Call call, Response raw) {
        if (loginRespBeanBaseResponse.code == 200) {
            UserPrefs.setIndexGuide(loginRespBeanBaseResponse.t.indexGuide);
            com.orhanobut.logger.Logger.d(loginRespBeanBaseResponse.msg);
            SigninManager.shown = loginRespBeanBaseResponse.t.status;
            // Only a true status sends signin_signin_finished. The flag itself is stored either
            // way.
            if (loginRespBeanBaseResponse.t.status)
                presenter.sendLocalBroadcast(new Intent("signin_signin_finished"));
            UserPrefs.setSessionFlag(true);
            presenter.loginView.showLoginSuccess();
            UserPrefs.setLoginType(loginRespBeanBaseResponse.t.registerType);
            UserPrefs.setEmail(loginRespBeanBaseResponse.t.email);
            UserPrefs.setUserId(loginRespBeanBaseResponse.t.id);
            UserPrefs.setMobile(loginRespBeanBaseResponse.t.mobile);
            UserPrefs.setUsername(loginRespBeanBaseResponse.t.userName);
            UserPrefs.setToken(loginRespBeanBaseResponse.t.token);
            UserPrefs.setAvatars(loginRespBeanBaseResponse.t.avatars);
            UserPrefs.setAvatarsId(loginRespBeanBaseResponse.t.avatarId);
            UserPrefs.setPassword(Md5Util.md5(account));
            // 登录完成后发送广播
            presenter.sendLocalBroadcast(new Intent("login_user_login"));
            // Unlike the third-party login path, this one also broadcasts login_user_register.
            presenter.sendLocalBroadcast(new Intent("login_user_register"));
            presenter.sendLocalBroadcast(new Intent("register_close_activity"));
            presenter.startService(new Intent(presenter, SocketService.class));
            presenter.finish();
        } else {
            // A failure shows the server's own msg, not a message looked up by code.
            presenter.loginView.showError(loginRespBeanBaseResponse.msg);
        }
    }

    /**
     * Both arguments are marked nullable, and the body only hides the loading dialog without
     * touching either one.
     */
    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<LoginRespBean> loginRespBeanBaseResponse,
            @android.support.annotation.Nullable Exception e) {
        super.a(loginRespBeanBaseResponse, e);
        LoadingDialog.hideLoading();
    }

}
