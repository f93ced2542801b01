/*
 * Watches the registration phone field. The send-code button stays enabled, and RegistPanel.phone
 * stays set, only while PhoneValidator accepts the text.
 */
package com.melvilin.game.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvilin.game.util.PhoneValidator;

/**
 * 注册界面手机号输入监听：号码合法时才可获取验证码
 */

class RegistPhoneWatcher implements TextWatcher {
    final RegistPanel registPanel;

    RegistPhoneWatcher(RegistPanel panel) {
        this.registPanel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, so deleting one digit from a valid number disables the button
        // and clears phone at once.
        if (!PhoneValidator.isValid(s.toString())) {
            registPanel.sendCodeButton.setEnabled(false);
            registPanel.phone = "";
        } else {
            registPanel.phone = s.toString();
            registPanel.sendCodeButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An error message appears only at exactly 11 characters. Shorter or accepted input shows
        // nothing and instead refreshes the register button.
        if (s.length() == 11 && !PhoneValidator.isValid(s.toString())) {
            if (registPanel.view != null)
                registPanel.view.showPhoneFormatError();
        } else {
            registPanel.refreshRegistButton();
        }

    }

}
