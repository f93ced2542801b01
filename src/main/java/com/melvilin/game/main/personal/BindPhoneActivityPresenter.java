/*
 * Runs the phone-binding screen over a BindPhoneView: it validates the phone number, requests a
 * security code while a countdown locks the phone field, and checks both fields before binding.
 * Clicks on the send-code and confirm buttons arrive through one listener that dispatches by view
 * id. Text watchers on both edits keep the confirm and send-code buttons' enabled state in step
 * with the input. SendCodeCallback and BindPhoneFinishListener reach back into this presenter's
 * view delegate and countDownButton to undo the lock.
 */
package com.melvilin.game.main.personal;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.PhoneValidator;
import com.melvilin.game.widgets.countdown.CountDownButton;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 绑定手机页面
 * */
public class BindPhoneActivityPresenter extends
        BaseToolbarActivityPresenter<BindPhoneView> {

    /**
     * Built with this presenter when the presenter is constructed, and attached to the code edit
     * in stopSocketService.
     */
    private TextWatcher codeWatcher=new CodeInputWatcher(this);
    /**
     * Package-private so SendCodeCallback can cancel it; null until the first send-code click, and
     * replaced by a new instance on every click.
     */
    CountDownButton countDownButton;
    @Override
    protected Class<BindPhoneView> getViewClass() {
        return BindPhoneView.class;
    }

    @Override
    protected void initViews() {
        viewDelegate.setOnClickListener(new BindPhoneClickListener(), R.id.personal_bindphone_confirm_btn,R.id.countdowun_btn);
        stopSocketService();
    }

    class BindPhoneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.countdowun_btn:
                    onSendCodeClick(view);
                    break;
                case R.id.personal_bindphone_confirm_btn:
                    onConfirmClick(view);
                    break;

            }
        }
    }

    /**
     * 获取验证码按钮 点击
     */
    private void onSendCodeClick(View view) {
        String phone = viewDelegate.getPhoneEdit().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            viewDelegate.showPhoneEmptyError();
            return;
        }

        // The text is not trimmed here, unlike in onConfirmClick, so leading or trailing spaces
        // reach PhoneValidator as typed.
        if (!PhoneValidator.isValid(phone)) {
            viewDelegate.showPhoneInvalidError();
            return;
        }

        // 禁用手机号输入框, 开始倒计时
        viewDelegate.getPhoneEdit().setEnabled(false);
        // The phone edit stays disabled until BindPhoneFinishListener or the failure branch of
        // SendCodeCallback turns it back on.
        countDownButton=new CountDownButton(viewDelegate.getSendCodeButton(),"","\u79d2\u540e\u53ef\u4ee5\u91cd\u53d1",120,1);
        // countDownButton is assigned before the request goes out, so SendCodeCallback can cancel
        // it whatever the response.
        requestVerifyCode(phone);
        countDownButton.start();
        countDownButton.setOnFinishListener(new BindPhoneFinishListener(this));

    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode(String phone) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("principal", phone);

        com.a.a.b_2.b(ApiUrls.SEND_SECURITY_CODE_URL).a((Object) ApiUrls.SEND_SECURITY_CODE_URL)
                .a(params, new boolean[0])
                .b(new SendCodeCallback(this));
    }

    /**
     * 确定 点击
     */
    private void onConfirmClick(View view) {
        String phone = viewDelegate.getPhoneEdit().getText().toString().trim();
        String code = viewDelegate.getCodeEdit().getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            viewDelegate.showPhoneEmptyError();
            return;
        }

        if (!PhoneValidator.isValid(phone)) {
            viewDelegate.showPhoneInvalidError();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            viewDelegate.showCodeEmptyError();
            return;
        }

        bindPhone(phone, code);
    }

    /**
     * 绑定手机, 暂未实现
     */
    private void bindPhone(String phone, String code) {
    }

    private void stopSocketService() {
        viewDelegate.getCodeEdit().addTextChangedListener(codeWatcher);
        viewDelegate.getPhoneEdit().addTextChangedListener(new PhoneTextWatcher(this));


    }

    /**
     * Enables confirm only when both trimmed fields are non-empty, without checking the phone
     * format; for example, a phone of three spaces trims to empty and disables the button.
     * onConfirmClick repeats the full validation before binding.
     */
    final void updateConfirmState() {
        String phone = viewDelegate.getPhoneEdit().getText().toString().trim();
        String code = viewDelegate.getCodeEdit().getText().toString().trim();

        boolean enabled = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code);
        viewDelegate.getConfirmButton().setEnabled(enabled);
    }
}
