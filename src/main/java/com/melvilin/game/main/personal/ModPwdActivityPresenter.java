/*
 * Changes the user's password from ModPwdActivity's three fields. A confirm click first runs
 * stopSocketService, which reads and validates the fields, and only on success sends the change
 * request. The old and new passwords read during validation are kept in fields for
 * submitPasswordChange to hash, which ties the two calls to that order. Helpers open the login
 * screen and log out, and onDestroy passes the change-password URL object to com.a.a.b_2.
 */
package com.melvilin.game.main.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.FormValidator;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModPwdActivityPresenter extends
        BaseToolbarActivityPresenter<ModPwdActivity> {
    /**
     * Filled by stopSocketService and read by submitPasswordChange; empty until the first confirm
     * click.
     */
    private String oldPassword = "";
    private String newPassword = "";
    @Override
    protected Class<ModPwdActivity> getViewClass() {
        return ModPwdActivity.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new ModPwdClickListener(this),R.id.personal_modpwd_confirm_btn);
    }

    void onConfirmClick(View view) {
        // 校验密码是否合法
        if (stopSocketService()) {
            submitPasswordChange();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its error and returns false: old
     * empty, old invalid, new empty, new invalid, new not equal to confirm, new equal to old. For
     * example, old abc123 with new and confirm both abc123 passes the first five checks, if the
     * validator accepts that text, and fails the last.
     */
    public boolean stopSocketService() {
        oldPassword = viewDelegate.getOldPwdEdit().getText().toString().trim();
        newPassword = viewDelegate.getNewPwdEdit().getText().toString().trim();
        String confirmPwd = viewDelegate.getConfirmPwdEdit().getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            viewDelegate.showOldPwdEmptyError();
            return false;
        }

        if (!FormValidator.isPasswordValid(oldPassword)) {
            viewDelegate.showOldPwdLengthError();
            return false;
        }

        if (TextUtils.isEmpty(newPassword)) {
            viewDelegate.showNewPwdEmptyError();
            return false;
        }

        if (!FormValidator.isPasswordValid(newPassword)) {
            viewDelegate.showNewPwdLengthError();
            return false;
        }

        if (!newPassword.equals(confirmPwd)) {
            viewDelegate.showNewPwdNotEqual();
            return false;
        }

        //  新密码和旧密码不能一样
        if (newPassword.equals(oldPassword)){
            viewDelegate.showOldEqualsNew();
            return false;
        }

        return true;
    }

    /**
     * 提交修改密码
     */
    public void submitPasswordChange() {

        Map<String,String> params=new LinkedHashMap<>();
        params.put("id",UserPrefs.getUserId()+"");
        params.put("password", Md5Util.md5(oldPassword));
        params.put("newPassword",Md5Util.md5(newPassword));
        // The confirm parameter sends the hash of newPassword, which validation has already
        // required to equal the typed confirmation.
        params.put("confirmPassword",Md5Util.md5(newPassword));

        com.a.a.b_2.b(ApiUrls.CHANGE_PASSWORD_URL).a((Object) ApiUrls.CHANGE_PASSWORD_URL)
                .a(params, new boolean[0])
                .b(new ModPwdCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.CHANGE_PASSWORD_URL);
    }

    /**
     * 请求登录页面并显示
     */
    public void showTitle() {
        LoginNavigator.startLoginActivity(this, getString(R.string.personal_modpwd_title));
    }

    /**
     *退出登录
     */
    public void logout() {
        sendLocalBroadcast(new Intent("login_user_quit"));
        UserPrefs.clear();

    }
}
