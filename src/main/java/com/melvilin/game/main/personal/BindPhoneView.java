/*
 * Holds the widgets of the phone-binding screen: initWidget looks up two edits and two buttons
 * from the activity_bind_phone_presenter layout, and getters hand them to the presenter, its
 * watchers and its callbacks. Three helpers show toast errors from string resources.
 */
package com.melvilin.game.main.personal;

import android.widget.Button;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class BindPhoneView extends ToolbarDelegate {
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button sendCodeButton;

    private Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.personal_bindphone_title);

        phoneEdit = (EditText) findView(R.id.personal_bindphone_phone_edt);

        codeEdit = (EditText) findView(R.id.personal_bindphone_code_edt);
        // Uses the same countdowun_btn id that the presenter registers for clicks and that
        // CountDownButton wraps.
        sendCodeButton = (Button) findView(R.id.countdowun_btn);

        confirmButton = (Button) findView(R.id.personal_bindphone_confirm_btn);

    }

    /**
     * Each getter returns null until initWidget has run.
     */
    public EditText getPhoneEdit() {
        return phoneEdit;
    }

    public EditText getCodeEdit() {
        return codeEdit;
    }

    public Button getSendCodeButton() {
        return sendCodeButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * 手机号为空
     */
    public void showPhoneEmptyError() {
        showToastRes(R.string.base_phone_is_not_null);
    }

    /**
     * 手机号无效
     */
    public void showPhoneInvalidError() {
        showToastRes(R.string.base_phone_err);
    }

    /**
     * 验证码为空
     */
    public void showCodeEmptyError() {
        showToastRes(R.string.base_vcode_is_not_null);
    }
}
