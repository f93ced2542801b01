/*
 * Runs the password reset screen. The account number is locked and a verification code is
 * requested with a resend countdown; then the code and new password are checked and sent to the
 * reset URL. Text watchers keep the confirm button enabled only while all four fields hold text.
 * VcodeCallback and ResetPwdCallback read retrieveDelegate and countDownButton directly from this
 * presenter.
 */
package com.melvilin.game.login;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.FormValidator;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.PhoneValidator;
import com.melvilin.game.widgets.countdown.CountDownButton;

import java.util.LinkedHashMap;
import java.util.Map;

public class RetrievePwdActivityPresenter extends BaseToolbarActivityPresenter<RetrievePwdDelegate> {

    RetrievePwdDelegate retrieveDelegate;

    /**
     * Null until the send-code button is first clicked; each click puts a new one in its place.
     */
    CountDownButton countDownButton;

    /**
     * requestVcode sends this field rather than the account box text. This class only reads it,
     * and RetrievePwdPhoneWatcher is given this presenter.
     */
    String phone;

    private TextWatcher textWatcher = new ConfirmStateWatcher(this);

    @Override
    protected Class<RetrievePwdDelegate> getViewClass() {
        return RetrievePwdDelegate.class;
    }

    @Override
    protected void initViews() {
        retrieveDelegate = viewDelegate;
        retrieveDelegate.setOnClickListener(new RetrievePwdClickListener(), R.id.retrieve_pwd_confirm, R.id
                .countdowun_btn);
        addTextWatchers();
    }

    private void addTextWatchers() {

        viewDelegate.getPasswordEdt().addTextChangedListener(textWatcher);
        viewDelegate.getRepwdEdt().addTextChangedListener(textWatcher);
        viewDelegate.getVcodeEdt().addTextChangedListener(textWatcher);
        // The account box gets its own watcher instead of the shared confirm-state one.
        retrieveDelegate.getAccountEdt().addTextChangedListener(new
                RetrievePwdPhoneWatcher(this));
    }

    private void onConfirmClick(View v) {
        String account = retrieveDelegate.getAccountEdt().getText().toString().trim();
        String vcode = retrieveDelegate.getVcodeEdt().getText().toString().trim();
        String password = retrieveDelegate.getPasswordEdt().getText().toString().trim();
        String repwd = retrieveDelegate.getRepwdEdt().getText().toString().trim();
        // Unlike login, only a phone number is accepted here. The checks stop at the first
        // failure, so a filled password with an empty repeat ends at the mismatch message.
        if (TextUtils.isEmpty(account)) {
            retrieveDelegate.showPhoneEmpty();
        } else if (!PhoneValidator.isValid(account)) {
            retrieveDelegate.showPhoneError();
        } else if (TextUtils.isEmpty(vcode)) {
            retrieveDelegate.showVcodeEmpty();
        } else if (TextUtils.isEmpty(password)) {
            retrieveDelegate.showPasswordEmpty();
        } else if (!FormValidator.isPasswordValid(password)) {
            retrieveDelegate.showPasswordLengthError();
        } else if (!password.equals(repwd)) {
            retrieveDelegate.showPasswordMismatch();
        } else {
            resetPassword(account, password, vcode);
        }
    }

    private void onSendCodeClick(View v) {
        // Locks the number while the code is pending; VcodeCallback unlocks it if the request
        // fails.
        retrieveDelegate.getAccountEdt().setEnabled(false);
        // Built before requestVcode so that a failure reply in VcodeCallback has a countdown to
        // cancel.
        countDownButton = new CountDownButton(retrieveDelegate.getCountdownButton(), "", "秒后可以重发", 120, 1);
        requestVcode();
        countDownButton.start();
        countDownButton.setOnFinishListener(new RetrievePwdCountdownListener(this));
    }

    private void requestVcode() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("principal", phone);
        com.a.a.b_2.b(ApiUrls.SEND_SECURITY_CODE_URL)
                .a((Object) ApiUrls.SEND_SECURITY_CODE_URL)
                .a(params, new boolean[0])
                .b(new VcodeCallback(this));
    }

    private void resetPassword(String account, String password, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("principal", account);
        // Only the MD5 of the new password is sent, under the key nPassword.
        params.put("nPassword", Md5Util.md5(password));
        params.put("code", code);
        com.a.a.b_2.b(ApiUrls.RESET_PASSWORD_URL)
                .a((Object) ApiUrls.RESET_PASSWORD_URL)
                .a(params, new boolean[0])
                .b(new ResetPwdCallback(this));
    }

    @Override
    protected void onDestroy() {
        retrieveDelegate.removeLayoutListener();
        super.onDestroy();
        // The countdown exists only if the send-code button was clicked.
        if (countDownButton != null) {
            countDownButton.cancel();
        }
        com.a.a.b_2.a().a((Object) ApiUrls.RESET_PASSWORD_URL);
        com.a.a.b_2.a().a((Object) ApiUrls.SEND_SECURITY_CODE_URL);
    }

    final void updateConfirmState() {
        String account = retrieveDelegate.getAccountEdt().getText().toString().trim();
        String vcode = retrieveDelegate.getVcodeEdt().getText().toString().trim();
        String password = retrieveDelegate.getPasswordEdt().getText().toString().trim();
        String repwd = retrieveDelegate.getRepwdEdt().getText().toString().trim();
        // Only emptiness is checked here; format, length and match are left to onConfirmClick. A
        // password made only of spaces trims to empty and keeps the button disabled.
        boolean enable = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(vcode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(repwd);
        viewDelegate.getConfirmButton().setEnabled(enable);
    }

    class RetrievePwdClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.retrieve_pwd_confirm:
                    onConfirmClick(v);
                    break;
                case R.id.countdowun_btn:
                    onSendCodeClick(v);
                    break;
            }
        }
    }
}
