/*
 * Handles the server's reply to a third-party login for OAuthFragmentPresenter. On code 200 it
 * stores the returned profile in UserPrefs, sends the login broadcasts, starts SocketService and
 * finishes the activity. Any other code, or a failure that has a raw response, becomes a toast
 * through ResponseMessages. One overload shows a loading dialog, and the overload that takes the
 * response and the exception together hides it.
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
import com.melvilin.game.util.ResponseMessages;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.LoadingDialog;

/**
 * 第三方登录服务器回调
 */

class OAuthLoginCallback extends BeanCallback<BaseResponse<LoginRespBean>> {
    final OAuthFragmentPresenter presenter;

    OAuthLoginCallback(OAuthFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls the base version first, then shows the logging-in dialog over the presenter's
     * activity.
     */
    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(presenter.getActivity(), R.string.dialog_loading_logining);
    }

    @Override
    public void a(BaseResponse<LoginRespBean> loginRespBeanBaseResponse, Call call, Response raw) {
        if (loginRespBeanBaseResponse.code == 200) {
            com.orhanobut.logger.Logger.d(loginRespBeanBaseResponse.msg);
            // The returned status goes into a static field on SigninManager, so it outlives this
            // callback.
            SigninManager.shown = loginRespBeanBaseResponse.t.status;
            UserPrefs.setSessionFlag(true);
            ((OAuthFragment)presenter.viewDelegate).showToast("登录成功");
            UserPrefs.setIndexGuide(loginRespBeanBaseResponse.t.indexGuide);
            UserPrefs.setEmail(loginRespBeanBaseResponse.t.email);
            UserPrefs.setUserId(loginRespBeanBaseResponse.t.id);
            UserPrefs.setLoginType(loginRespBeanBaseResponse.t.registerType);
            UserPrefs.setMobile(loginRespBeanBaseResponse.t.mobile);
            UserPrefs.setUsername(loginRespBeanBaseResponse.t.userName);
            UserPrefs.setToken(loginRespBeanBaseResponse.t.token);
            UserPrefs.setAvatars(loginRespBeanBaseResponse.t.avatars);
            UserPrefs.setAvatarsId(loginRespBeanBaseResponse.t.avatarId);
            // 第三方登录以openId的MD5作为密码保存
            UserPrefs.setPassword(Md5Util.md5(loginRespBeanBaseResponse.t.openId));
            // 登录完成后发送广播
            presenter.sendLocalBroadcast(new Intent("login_user_login"));
            // RegistCloseReceiver listens for this action, so the registration screen closes
            // itself as well.
            presenter.sendLocalBroadcast(new Intent("register_close_activity"));
            presenter.getActivity().startService(new Intent(presenter.getActivity(), SocketService.class));
            // Finishing comes last, so the activity is still available as the context for the
            // service start above.
            presenter.getActivity().finish();
        } else {
            ((OAuthFragment)presenter.viewDelegate).showToast(ResponseMessages.getMessage(loginRespBeanBaseResponse.code));
        }
    }

    @Override
    public void a(Call call, Response raw, Exception e) {
        super.a(call, raw, e);
        // Without a raw response there is no HTTP code to look up, so no toast is shown.
        if (raw != null) {
            ((OAuthFragment)presenter.viewDelegate).showToast(ResponseMessages.getMessage(raw.code()));
        }
    }
    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<LoginRespBean> loginRespBeanBaseResponse,
            @android.support.annotation.Nullable Exception e) {
        super.a(loginRespBeanBaseResponse, e);
        LoadingDialog.hideLoading();
    }

}
