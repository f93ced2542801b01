/*
 * Drives the registration form inside a given root view. The constructor finds the fields and
 * wires the text watchers, the register, send-code and back-to-login click listeners, and a
 * keyboard layout listener. The trimmed field values go into package-visible string members that
 * the helper classes read directly. SendCodeClickListener starts a countdown and calls
 * sendVerifyCode, and RegistClickListener runs validateInput and then submitRegister.
 * RegistCallback and SendCodeCallback report back through the RegistListener given to setView.
 * That view must be set before validateInput runs, because validateInput calls it without a null
 * check.
 */
package com.melvilin.game.login;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.FormValidator;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.PhoneValidator;
import com.melvilin.game.widgets.countdown.CountDownButton;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册界面面板
 */
public class RegistPanel {
    Context context;
    private View rootView;

    // 用户输入信息
    private EditText nicknameEdit;
    /**
     * Package-visible so the send-code helpers can lock and unlock phone entry.
     */
    EditText phoneEdit;
    private EditText verificationEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private EditText inviteCodeEdit;
    private Button registButton;
    private TextView toLoginText;
    private String nickname = "";
    /**
     * Written both by readFields and by RegistPhoneWatcher, which empties it whenever the number
     * fails validation.
     */
    String phone = "";
    private String verifyCode = "";
    String password = "";
    private String confirmPassword = "";
    String inviteCode = "";
    private View bodyView;
    private KeyboardLayoutListener keyboardListener;
    Button sendCodeButton;
    /**
     * Null until the first send-code tap creates it. Each later tap replaces it with a new
     * instance.
     */
    CountDownButton countDownButton;
    /**
     * SendCodeCallback checks this for null before using it, and RegistCallback checks it before
     * reporting success or failure. validateInput uses it without a check.
     */
    RegistListener view;
    private int sentCount = 0;

    private List<Integer> passwordFieldIds = Arrays.asList(R.id.password_ed, R.id.confirmpassword_ed);

    public void setView(RegistListener view) {
        this.view = view;
    }

    public RegistPanel(View rootView) {

        context = rootView.getContext();
        this.rootView = rootView;
        inviteCodeEdit = (EditText) this.rootView.findViewById(R.id.invitecode_ed);
        nicknameEdit = (EditText) this.rootView.findViewById(R.id.nickname_ed);
        phoneEdit = (EditText) this.rootView.findViewById(R.id.phone_number_ed);
        passwordEdit = (EditText) this.rootView.findViewById(R.id.password_ed);
        verificationEdit = (EditText) this.rootView.findViewById(R.id.verification_ed);
        confirmPasswordEdit = (EditText) this.rootView.findViewById(R.id.confirmpassword_ed);
        registButton = (Button) this.rootView.findViewById(R.id.regist_btn);
        sendCodeButton = (Button) this.rootView.findViewById(R.id.countdowun_btn);
        toLoginText = (TextView) this.rootView.findViewById(R.id.to_login_tv);

        // After this call, phoneEdit has two watchers: the shared one and RegistPhoneWatcher.
        bindListeners();

        inviteCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The invite code is kept untrimmed, unlike the fields handled by readFields.
                // Neither button check looks at it.
                inviteCode = editable.toString();
                updateRegistButton();
            }
        });

        registButton.setOnClickListener(new RegistClickListener(this));
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        toLoginText.setOnClickListener(new LoginLinkClickListener(this));

        bodyView = this.rootView.findViewById(R.id.body_rl);

        View softInputView1  = this.rootView.findViewById(R.id.inputsoft1_view);
        View softInputView2  = this.rootView.findViewById(R.id.inputsoft2_view);

         keyboardListener = new KeyboardLayoutListener(bodyView, registButton, softInputView2, softInputView1);
        // The two password fields are passed once as a separate list and again among the five
        // fields.
        keyboardListener. bindFocusListeners(
            Arrays.asList(passwordEdit, confirmPasswordEdit),
                nicknameEdit,
                phoneEdit,
                verificationEdit,
                passwordEdit,
                confirmPasswordEdit
        );
        bodyView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

    }

    final void submitRegister() {
        // A LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();

        params.put("registerType", "1");
        params.put("mobile", phone);
        params.put("code", verifyCode);
        // Both passwords are sent as MD5 hashes. The other fields are sent as trimmed text, and
        // the invite code as typed.
        params.put("password", Md5Util.md5(password));
        params.put("confirmPassword", Md5Util.md5(confirmPassword));
        params.put("userName", nickname);
        params.put("inviteCode", inviteCode);

        com.a.a.b_2.b(ApiUrls.REGISTER_URL).a((Object) ApiUrls.REGISTER_URL)
                .a(params, new boolean[0]).b(new RegistCallback(this));

    }
    final void sendVerifyCode() {
        Map<String, String> params = new LinkedHashMap<>();
        // phone holds whatever RegistPhoneWatcher or readFields last wrote. The send-code button
        // is enabled only after the watcher has seen a valid number.
        params.put("mobile", phone);
        params.put("type", "register");
        com.a.a.b_2.b(ApiUrls.SEND_MOBILE_CODE_URL).a((Object) ApiUrls.SEND_MOBILE_CODE_URL)
                .a(params, new boolean[0]).b(new SendCodeCallback(this));
    }

    private void bindListeners() {
        nicknameEdit   .addTextChangedListener(textWatcher);
        phoneEdit      .addTextChangedListener(textWatcher);
        verificationEdit.addTextChangedListener(textWatcher);
        passwordEdit   .addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(new RegistPhoneWatcher(this));
    }



    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateRegistButton();
        }
    };


    /**
     * Enables the button when the check passes and otherwise leaves it as it is. For example,
     * nickname "a" with both passwords "abcdef" passes: a field is non-empty, a password is at
     * least 6 characters long, and the two match. Passwords "abc" and "abc" fail the length test.
     */
    private void updateRegistButton() {
        readFields();
        if ((!TextUtils.isEmpty(nickname) ||

                !TextUtils.isEmpty(phone) ||

                !TextUtils.isEmpty(verifyCode) ||

                !TextUtils.isEmpty(password) ||

                !TextUtils.isEmpty(confirmPassword))

                &&

                (password.length() >= 6 || confirmPassword.length() >= 6)

                &&

                (password.equals(confirmPassword) || confirmPassword.equals(password))

                ) {
            registButton.setEnabled(true);
        }
    }

    public void stopCountdown() {
        if (countDownButton != null) {
            countDownButton.cancel();
        }
    }

    public void removeKeyboardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bodyView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }



    /**
     * Reads all five fields fresh, checks them in a fixed order, and reports only the first
     * problem to the view. For example, with a valid nickname and an empty phone, showPhoneNotNull
     * is called and the password checks never run.
     */
    public boolean validateInput() {
        boolean valid = false;
        nickname = nicknameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        verifyCode = verificationEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            view.showNickNotNull();
        } else if (!FormValidator.isValidNickname(nickname)) {
            view.showNickError();
        } else if (TextUtils.isEmpty(phone)) {
            view.showPhoneNotNull();
        } else if (!PhoneValidator.isValid(phone)) {
            view.showPhoneFormatError();
        } else if (TextUtils.isEmpty(verifyCode)) {
            view.showVcodeNotNull();
        } else if (TextUtils.isEmpty(password)) {
            view.onPasswordEmpty();
        } else if (!FormValidator.isPasswordValid(password)) {
            view.showPasswordLengthError();
        } else if (!password.equals(confirmPassword)) {
            view.showPasswordNotEquals();
        } else {
            valid = true;
        }

        return valid;
    }


    /**
     * This check can disable the button, unlike updateRegistButton. It requires all five fields to
     * be non-empty and ignores both length and matching.
     */
    final void refreshRegistButton() {
        readFields();
        boolean enabled = !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(confirmPassword);
        registButton.setEnabled(enabled);
    }

    /**
     * Trims each field into its member. Both button checks call this first, so neither works from
     * stale values.
     */
    private void readFields() {
        nickname = nicknameEdit.getText().toString().trim();
        phone = phoneEdit.getText().toString().trim();
        verifyCode = verificationEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmPasswordEdit.getText().toString().trim();
    }

}
