/*
 * Presents the registration screen by building a RegistPanel over the root view and giving it
 * RegistListenerImpl. That listener forwards each validation and server result to the activity
 * view. On a successful registration it sets the session flag, broadcasts login_close_activity and
 * login_user_register, starts SocketService and finishes. On destroy it stops the panel's
 * countdown and passes the send-code and register URL tags.
 */
package com.melvilin.game.login;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;

public class RegistActivityPersenter extends BaseToolbarActivityPresenter<RegistActivity> {

    RegistPanel registDelegate;

    /**
     * Registered under register_close_activity in initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver closeReceiver = new RegistCloseReceiver(this);

    @Override
    protected Class<RegistActivity> getViewClass() {
        return RegistActivity.class;
    }

    @Override
    protected void initViews() {
        registDelegate = new RegistPanel(viewDelegate.getRootView());
        // The listener is an inner class so that it can reach viewDelegate and this activity's
        // broadcast and service methods.
        registDelegate.setView(new RegistListenerImpl());
        registerReceiver(closeReceiver, "register_close_activity");
    }

    @Override
    protected void onDestroy() {
        registDelegate.removeKeyboardListener();
        super.onDestroy();
        registDelegate.stopCountdown();
        com.a.a.b_2.a().a((Object) ApiUrls.SEND_MOBILE_CODE_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.REGISTER_URL);
        unregisterActionReceiver(closeReceiver);
    }

    class RegistListenerImpl implements RegistListener {
        @Override
        public void showNickError() {
            viewDelegate.showNickError();
        }

        @Override
        public void showPhoneFormatError() {
            viewDelegate.showPhoneFormatError();
        }

        @Override
        public void onPasswordEmpty() {
            viewDelegate.showPasswordNotNull();
        }

        @Override
        public void showPasswordNotEquals() {
            viewDelegate.showPasswordNotEquals();
        }

        @Override
        public void showSendCodeSuccess() {
            viewDelegate.showSendCodeSuccess();
        }

        @Override
        public void onCodeSent(int code, String msg) {
            // The code and message are ignored, and a fixed notice is shown instead.
            viewDelegate.showError("发送成功,3分钟内没有收到短信,请点击获取短信验证码");
        }

        @Override
        public void showRegisterSuccess() {
            // The session flag is set before the broadcasts below, so it is already true when they
            // are sent.
            UserPrefs.setSessionFlag(true);
            viewDelegate.showRegisterSuccess();
            //发送广播——关闭登录界面
            Intent intent = new Intent("login_close_activity");
            // CloseReceiver finishes LoginActivityPersenter on this action, so the login screen
            // does not stay behind the new session.
            RegistActivityPersenter.this.sendLocalBroadcast(intent);
            //注册成功：登录成功！
            intent = new Intent("login_user_register");
            RegistActivityPersenter.this.sendLocalBroadcast(intent);
            //启动SocketService
            startService(new Intent(RegistActivityPersenter.this, SocketService.class));
            finish();
        }

        @Override
        public void showRegisterFailed(int code, String msg) {
            viewDelegate.showError(msg);
        }

        @Override
        public void showPasswordLengthError() {
            viewDelegate.showPasswordLengthError();
        }

        @Override
        public void showNickNotNull() {
            viewDelegate.showNickNotNull();
        }

        @Override
        public void showPhoneNotNull() {
            viewDelegate.showPhoneNotNull();
        }

        @Override
        public void showVcodeNotNull() {
            viewDelegate.showVcodeNotNull();
        }

        @Override
        public void showPasswordRequired() {
            viewDelegate.showPasswordRequired();
        }

        @Override
        public void onPrepare() {
            viewDelegate.onPrepare();
        }

        @Override
        public void toLogin() {
            LoginNavigator.startLoginActivity(RegistActivityPersenter.this, getString(R.string
                    .regist_title));
        }
    }
}
