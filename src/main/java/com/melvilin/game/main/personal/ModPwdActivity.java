/*
 * View delegate for the change-password screen. It looks up the old, new and confirm password
 * fields and the confirm button, then attaches one shared text watcher to all three fields. The
 * getters hand those widgets to other code. The show methods turn validation and server outcomes
 * into toasts.
 */
package com.melvilin.game.main.personal;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

public class ModPwdActivity extends ToolbarDelegate {

    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private Button confirmButton;

    /**
     * One watcher instance is shared by all three fields and is built with this delegate as its
     * argument.
     */
    private TextWatcher textWatcher = new ModPwdTextWatcher(this);

    @Override
    public int getLayoutId() {
        return R.layout.personal_mod_pwd_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        oldPwdEdit = findView(R.id.personal_modpwd_oldpwd_edt);
        newPwdEdit = findView(R.id.personal_modpwd_newpwd_edt);
        confirmPwdEdit = findView(R.id.personal_modpwd_confirmpwd_edt);
        confirmButton = findView(R.id.personal_modpwd_confirm_btn);

        setTitleRes(R.string.personal_modpwd_title);

        // Watchers are attached only after the fields are looked up above; called earlier,
        // addTextWatchers would dereference null fields.
        addTextWatchers();
    }

    private void addTextWatchers() {
        oldPwdEdit.addTextChangedListener(textWatcher);
        newPwdEdit.addTextChangedListener(textWatcher);
        confirmPwdEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Values are trimmed first, so a field of only spaces counts as empty: old "abc", new "  ",
     * confirm "x" leaves the button disabled. Only presence is checked here, not length or
     * matching.
     */
    final void updateConfirmButton() {
        String oldPwd = oldPwdEdit.getText().toString().trim();
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();
        confirmButton.setEnabled(!TextUtils.isEmpty(oldPwd) &&
                !TextUtils.isEmpty(newPwd) &&
                !TextUtils.isEmpty(confirmPwd));
    }

    public EditText getOldPwdEdit() {
        return oldPwdEdit;
    }

    public EditText getNewPwdEdit() {
        return newPwdEdit;
    }

    public EditText getConfirmPwdEdit() {
        return confirmPwdEdit;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }


    /**
     * Each message is looked up through the hosting activity's resources and passed to showToast.
     */
    public void showOldPwdEmptyError() {
        showToast(getActivity().getString(R.string.personal_modpwd_oldpwd_is_not_null));
    }

    public void showOldPwdLengthError() {
        showToast(getActivity().getString(R.string.personal_modpwd_oldpwd_lenght_is_error));
    }

    public void showNewPwdEmptyError() {
        showToast(getActivity().getString(R.string.personal_modpwd_newpwd_is_not_null));
    }

    public void showNewPwdLengthError() {
        showToast(getActivity().getString(R.string.personal_modpwd_newpwd_lenght_is_error));
    }

    public void showNewPwdNotEqual() {
        showToast(getActivity().getString(R.string.personal_modpwd_newpwd_equals));
    }

    public void showOldEqualsNew() {
        showToast(getActivity().getString(R.string.personal_modpwd_old_equals_new));
    }

    public void showModSuccess() {
        showToast(getActivity().getString(R.string.personal_modpwd_modok));
    }

    public void showErrorWithCode(final int code, final String msg) {
        showToast(msg);
    }
}
