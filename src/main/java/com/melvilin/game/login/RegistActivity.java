/*
 * Registration screen built on the toolbar delegate and titled with the register string. Its show
 * methods let the registration code report each validation result or server result as a toast.
 */
package com.melvilin.game.login;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

/***
 * Describe: 注册界面
 */

public class RegistActivity extends ToolbarDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initWidget() {
        // The base initWidget runs before the title is set.
        super.initWidget();
        setTitleRes(R.string.regist_title);
    }

    public void showNickError() {
        showError(getActivity().getString(R.string.register_nick_err));
    }

    /**
     * This message is a literal string, not a string resource like the others.
     */
    public void showPhoneFormatError() {
        showError("请输入正确的手机号");
    }

    /**
     * showPasswordNotNull and showPasswordRequired show the same resource.
     */
    public void showPasswordNotNull() {
        showToast(getActivity().getString(R.string.base_password_is_not_null));
    }

    public void showPasswordNotEquals() {
        showToast( getActivity().getString(R.string.base_pwd_not_equals));
    }

    public void showSendCodeSuccess() {
        showToast(getActivity().getString(R.string.register_send_code_ok));
    }


    public void showRegisterSuccess() {
        showToast( getActivity().getString(R.string.register_ok));
    }

    public void showNickNotNull() {
        showToast(getActivity().getString(R.string.register_nick_is_not_null));
    }

    public void showPhoneNotNull() {
        showToast( getActivity().getString(R.string.base_phone_is_not_null));
    }

    public void showVcodeNotNull() {
        showToast( getActivity().getString(R.string.base_vcode_is_not_null));
    }

    public void showPasswordRequired() {
        showToast(getActivity().getString(R.string.base_password_is_not_null));
    }

    public void showPasswordLengthError() {
        showToast(getActivity().getString(R.string.base_password_length_err));
    }


    public void showServerError(int code, String message) {

    }

    public void onPrepare() {
    }

    /**
     * Some show methods pass through here and others call showToast directly. Both paths end in a
     * toast.
     */
    public void showError(String error) {
        showToast(error);
    }


}
