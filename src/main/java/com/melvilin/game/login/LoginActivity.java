/*
 * Builds the account-and-password login screen on the toolbar delegate. initWidget binds the
 * inputs, attaches a keyboard layout listener to the body layout, and gives both the account and
 * password fields one shared text watcher, so the login button follows their contents. A presenter
 * reads the fields through the getters and reports validation and server results through the show
 * methods. Taps on the toolbar's right text reach it through a LoginActionListener.
 */
package com.melvilin.game.login;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

/***
 * Describe: 登录界面
 */

public class LoginActivity extends ToolbarDelegate {

    private LinearLayout rootLayout;
    private Toolbar toolbar;
    private TextView titleText;

    // 账号、密码输入框
    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView forgetPasswordText;
    private TextView protocolText;
    private Button loginButton;

    private LoginActionListener listener; // 点击右侧"注册"时回调
    private LinearLayout bodyLayout;
    private KeyboardLayoutListener keyboardListener;
    private View softInputView1;
    private View softInputView2;
    /**
     * Both input fields share this one watcher, so an edit in either re-runs updateLoginButton.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.login_login_activity;
    }

    /**
     * Run once when the screen is set up. All views must be found before the keyboard listener is
     * built, because its constructor takes four of them.
     */
    @Override
    public void initWidget() {
        setTitleRes(R.string.login_tab_login);
        setRightTextRes(R.string.regist_title);

        accountEdit = (EditText) findView(R.id.login_account_edt);
        passwordEdit = (EditText) findView(R.id.login_password_edt);
        forgetPasswordText = (TextView) findView(R.id.login_forget_password_tv);
        protocolText = (TextView) findView(R.id.login_protol_tv);
        loginButton = (Button) findView(R.id.login_tologin_btn);

        bodyLayout = (LinearLayout) findView(R.id.body_ll);
         softInputView1  = findView(R.id.inputsoft1_view);
         softInputView2  = findView(R.id.inputsoft2_view);


        keyboardListener = new KeyboardLayoutListener(bodyLayout, loginButton, softInputView2, softInputView1);

        // As a global layout listener it runs on every layout pass of the body.
        // removeKeyboardListener is the only place that detaches it.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);


        // The watchers are attached last, so the button state is first recalculated on the first
        // edit. Until then the button keeps whatever enabled state it already had.
        accountEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN). Below that version the
     * call is skipped and the listener stays registered.
     */
    public void removeKeyboardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bodyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    /**
     * Does nothing until setLoginActionListener has supplied a listener.
     */
    @Override
    public void onRightClick(View view) {
        if (this.listener != null)
            listener.toRegister(view);
    }

    public EditText getAccountEdit() {
        return accountEdit;
    }
    public EditText getPasswordEdit() {
        return passwordEdit;
    }
    public Button getLoginButton() {
        return loginButton;
    }
    /**
     * Each of these turns a fixed string resource into a toast through the activity. showError
     * shows the given text unchanged.
     */
    public void showAccountEmpty() {
        showToast(getActivity().getString(R.string.login_account_is_not_null));
    }
    public void showPhoneError() {
        showToast(getActivity().getString(R.string.base_phone_err));
    }
    public void showPasswordEmpty() {
        showToast(getActivity().getString(R.string.login_pwd_is_not_null));
    }
    public void showPasswordLengthError() {
        showToast(getActivity().getString(R.string.login_pwd_length_err));
    }
    public void showPasswordError() {
        showToast(getActivity().getString(R.string.base_pwd_is_err));
    }
    public void showLoginSuccess() {
        showToast(getActivity().getString(R.string.login_tologin_ok));
    }
    public void showError(String s) {
        showToast(s);
    }

    public void setLoginActionListener(LoginActionListener listener) {
        this.listener = listener;
    }

    // 账号和密码都不为空时才可点击登录
    final void updateLoginButton() {
        // Both values are trimmed, so input made only of spaces, such as "   ", counts as empty
        // and leaves the button disabled.
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        boolean enable = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
        loginButton.setEnabled(enable);
    }

}
