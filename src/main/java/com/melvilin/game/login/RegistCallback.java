/*
 * Handles the server's reply to a registration submitted by RegistPanel. One overload shows a
 * registering dialog and calls the view's onPrepare. On code 200 the new account is saved into
 * UserPrefs and success is reported, while any other code goes to showRegisterFailed. The overload
 * that takes the response and the exception together hides the dialog.
 */
package com.melvilin.game.login;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.RegisterRespBean;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class RegistCallback extends BeanCallback<BaseResponse<RegisterRespBean>> {
    final RegistPanel registPanel;

    RegistCallback(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        // The dialog uses the panel's context, which was taken from its root view.
        LoadingDialog.show2(registPanel.context, R.string.dialog_loading_registing);
        registPanel.view.onPrepare();
    }

    @Override
    public void a(@android.support.annotation.Nullable BaseResponse<RegisterRespBean> registerRespBeanBaseResponse,
            @android.support.annotation.Nullable Exception e) {
        super.a(registerRespBeanBaseResponse, e);
        LoadingDialog.hideLoading();
    }

    @Override
    public void a(BaseResponse<RegisterRespBean> baseResponse, Call call, Response raw) {
        if (baseResponse.code == 200) {
            com.orhanobut.logger.Logger.d(baseResponse.msg);
            // Profile data is saved only while a view is attached. With no view, a successful
            // registration leaves UserPrefs untouched.
            if (registPanel.view != null) {
                UserPrefs.setLoginType(baseResponse.t.registerType);
                UserPrefs.setUserId(baseResponse.t.id);
                UserPrefs.setMobile(baseResponse.t.mobile);
                UserPrefs.setUsername(baseResponse.t.userName);
                UserPrefs.setToken(baseResponse.t.token);
                UserPrefs.setAvatars(baseResponse.t.avatars);
                UserPrefs.setIndexGuide(baseResponse.t.indexGuide);
                UserPrefs.setSessionFlag(true);
                // The stored password is the MD5 hash of the panel's trimmed password, as read by
                // validateInput before the submit.
                UserPrefs.setPassword(Md5Util.md5(registPanel.password));
                // A new account starts with the sign-in flag set to false instead of a value from
                // the server.
                SigninManager.shown = false;
                registPanel.view.showRegisterSuccess();
            }
        } else {
            if (registPanel.view != null)
                registPanel.view.showRegisterFailed(baseResponse.code, baseResponse.msg);
        }
    }
}
