/*
 * Builds the password reset screen. It looks up the account, code, password, repeat password,
 * countdown and confirm widgets and exposes them to the presenter through getters. It attaches a
 * KeyboardLayoutListener to the scroll view so that, with the keyboard up, the input-soft view is
 * hidden and the scroll view moves until the confirm button can be seen. The show methods turn
 * fixed string resources into toasts.
 */
package com.melvilin.game.login;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class RetrievePwdDelegate extends ToolbarDelegate {

    private static final String TAG = "RetrievePwdDelegate";

    private EditText accountEdt;
    private EditText vcodeEdt;
    private Button countdownButton;
    private EditText passwordEdt;
    private EditText repwdEdt;
    private Button confirmButton;

    //定义键盘监听
    private KeyboardLayoutListener inputMethodListener;

    //定义ScrollView
    private ScrollView scrollView;

    //弹出键盘时隐藏视图
    private View inputSoftView;


    @Override
    public int getLayoutId() {
        return R.layout.login_retrieve_pwd_activity;
    }

    /**
     * Every field is set only here, so this must run before any getter or removeLayoutListener is
     * used.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.retrieve_pwd_title);
        accountEdt = (EditText) findView(R.id.retrieve_pwd_account_edt);
        vcodeEdt = (EditText) findView(R.id.retrieve_pwd_vcode_edt);
        passwordEdt = (EditText) findView(R.id.retrieve_pwd_password_edt);
        repwdEdt = (EditText) findView(R.id.retrieve_pwd_repwd_edt);
        countdownButton = (Button) findView(R.id.countdowun_btn);
        confirmButton = (Button) findView(R.id.retrieve_pwd_confirm);
        //获取ScrollView
        scrollView = (ScrollView) findView(R.id.scrollview_sv);
        //获取弹出键盘时要消失的View
        inputSoftView = findView(R.id.inputsoft_view);
        //创建键盘监听器
        inputMethodListener = new KeyboardLayoutListener(scrollView, confirmButton, inputSoftView);
        //设置监听回调
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(inputMethodListener);
    }

    /**
     * 删除布局监听
     */
    public void removeLayoutListener() {
        // removeOnGlobalLayoutListener exists only from API 16 on; on older versions the listener
        // stays attached.
        if (Build.VERSION.SDK_INT >= 16) {
            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(inputMethodListener);
        }
    }

    public EditText getAccountEdt() {
        return accountEdt;
    }

    public EditText getVcodeEdt() {
        return vcodeEdt;
    }

    public Button getCountdownButton() {
        return countdownButton;
    }

    public EditText getPasswordEdt() {
        return passwordEdt;
    }

    public EditText getRepwdEdt() {
        return repwdEdt;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void showPhoneEmpty() {
        //手机号码不能为空
        showToast(getActivity().getString(R.string.base_phone_is_not_null));
    }

    public void showPhoneError() {
        //手机号码格式错误
        showToast(getActivity().getString(R.string.base_phone_err));
    }

    public void showVcodeEmpty() {
        showToast(getActivity().getString(R.string.base_vcode_is_not_null));
    }

    public void showPasswordEmpty() {
        //密码不能为空
        showToast(getActivity().getString(R.string.base_password_is_not_null));
    }

    public void showPasswordLengthError() {
        showToast(getActivity().getString(R.string.base_password_length_err));
    }

    /**
     * Shown by onConfirmClick when the repeat password differs, including when the repeat is
     * empty.
     */
    public void showPasswordMismatch() {
        //两次输入密码不匹配
        showToast(getActivity().getString(R.string.base_pwd_not_equals));
    }

    public void showPasswordError() {
        //密码错误
        showToast(getActivity().getString(R.string.base_pwd_is_err));
    }

    public void showResetSuccess() {
        //重置成功！
        showToast(getActivity().getString(R.string.retrieve_pwd_edit_ok));
    }


    /**
     * ResetPwdCallback and VcodeCallback call this with the server's message text.
     */
    public void showToast(String str) {
        super.showToast(str);
    }


}
