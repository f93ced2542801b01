/*
 * Drives the login screen. It wires clicks for forgotten password, the user agreement and login,
 * embeds the third-party OAuth fragment, fills in the saved mobile number and listens for a close
 * broadcast. login checks the typed account and password in a fixed order and, only when every
 * check passes, posts them to the login URL, where PasswordLoginCallback handles the reply.
 * onDestroy passes the same LOGIN_URL tag that the request was given, and onActivityResult hands
 * results on to UMShareAPI.
 */
package com.melvilin.game.login;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.setting.UserProtocolActivityPersenter;
import com.melvilin.game.util.FormValidator;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.PhoneValidator;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginActivityPersenter extends BaseToolbarActivityPresenter<LoginActivity> implements
        LoginActionListener {

    private String noToHome = "";

    LoginActivity loginView;

    private OAuthFragmentPresenter oauthFragment;

    /**
     * Registered in initViews and unregistered in onDestroy. It holds a reference back to this
     * presenter.
     */
    private BroadcastReceiver closeReceiver = new CloseReceiver(this);

    @Override
    protected Class<LoginActivity> getViewClass() {
        return LoginActivity.class;
    }

    @Override
    protected void initViews() {
        loginView = viewDelegate;
        //给各种控件设置点击监听事件
        loginView.setOnClickListener(new LoginClickListener(), R.id.login_forget_password_tv,
                R.id.login_protol_tv,
                R.id.login_tologin_btn);
        initOAuthFragment();
        registerReceiver(closeReceiver, "login_close_activity");
        //显示保存的帐号
        loginView.getAccountEdit().setText(UserPrefs.getMobile());
        // Read from the launching intent; it is null when the extra is absent.
        noToHome = getIntent().getStringExtra("sNoToHome");
        // Gives this presenter to the view as its LoginActionListener, which is where toRegister
        // is declared.
        viewDelegate.setLoginActionListener(this);
    }

    private void initOAuthFragment() {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        oauthFragment = new OAuthFragmentPresenter();
        fm.replace(R.id.login_oauth_fl, oauthFragment);
        fm.commit();
    }

    @Override
    protected void onDestroy() {
        //移除键盘监听器
        viewDelegate.removeKeyboardListener();
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.LOGIN_URL);
        unregisterActionReceiver(closeReceiver);
    }

    @Override
    public void toRegister(View v) {
        Intent intent = new Intent(this, RegistActivityPersenter.class);
        // Tells the register screen that it was opened from login, using the login tab title
        // string.
        intent.putExtra("from", getString(R.string.login_tab_login));
        startActivity(intent);
    }

    public void forgetPwd(View v) {
        startActivity(new Intent(this, RetrievePwdActivityPresenter.class));
    }

    public void toProtol(View v) {
        startActivity(new Intent(this, UserProtocolActivityPersenter.class));
    }

    public void login(View v) {
        String account = loginView.getAccountEdit().getText().toString().trim();
        String password = loginView.getPasswordEdit().getText().toString().trim();
        //登录参数验证
        if (TextUtils.isEmpty(account)) {
            loginView.showAccountEmpty();
        } else if (!PhoneValidator.isValid(account) && !FormValidator.isValidAccount(account)) {
            loginView.showPhoneError();
        } else if (TextUtils.isEmpty(password)) {
            loginView.showPasswordEmpty();
        } else if (!FormValidator.isPasswordValid(password)) {
            loginView.showPasswordLengthError();
        } else {
            doLogin(account, password);
        }
    }

    private void doLogin(String account, String password) {
        Map<String, String> params = new LinkedHashMap<>();
        // Only the MD5 of the password is sent, while the plain password goes to
        // PasswordLoginCallback. LinkedHashMap keeps the parameters in the order they were put in.
        params.put("password", Md5Util.md5(password));
        params.put("Account", account);
        com.a.a.b_2.b(ApiUrls.LOGIN_URL)
                .a((Object) ApiUrls.LOGIN_URL)
                .a(params, new boolean[0])
                .b(new PasswordLoginCallback(this, password));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK complete the authorization that
        // OAuthFragmentPresenter started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    class LoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.login_forget_password_tv://忘记密码
                    forgetPwd(v);
                    break;
                case R.id.login_protol_tv://用户协议
                    toProtol(v);
                    break;
                case R.id.login_tologin_btn://登录按钮
                    login(v);
                    break;
            }
        }
    }
}
