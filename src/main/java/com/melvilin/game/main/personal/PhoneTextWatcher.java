/*
 * Watches the phone edit of the phone-binding screen. On each change it enables the send-code
 * button only for a valid number. After each change it either warns about an invalid
 * eleven-character entry or recomputes the confirm button's state.
 */
package com.melvilin.game.main.personal;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvilin.game.util.PhoneValidator;

class PhoneTextWatcher implements TextWatcher {
    final BindPhoneActivityPresenter presenter;

    PhoneTextWatcher(BindPhoneActivityPresenter bindPhoneActivityPresenter) {
        this.presenter = bindPhoneActivityPresenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Ignored
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PhoneValidator.isValid(s.toString())){
            presenter.viewDelegate.getSendCodeButton().setEnabled(false);

        }else{
            presenter.viewDelegate.getSendCodeButton().setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an entry of exactly 11 characters is checked. For example, 10 characters go
        // straight to updateConfirmState, while an invalid 11-character number only shows the
        // toast and leaves the confirm button as it was.
        if (s.length() == 11) {
            // 输入手机号后要校验其有效性
            String phone = s.toString();
            if (!PhoneValidator.isValid(phone)) {
                presenter.viewDelegate.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            } else {
                presenter.updateConfirmState();
            }
        } else {
            presenter.updateConfirmState();
        }
    }
}
