/*
 * Watches the phone field for the retrieve-password presenter and works like RegistPhoneWatcher.
 * On each change, the countdown button and presenter.phone follow the result of PhoneValidator.
 */
package com.melvilin.game.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvilin.game.util.PhoneValidator;

class RetrievePwdPhoneWatcher implements TextWatcher {
    final RetrievePwdActivityPresenter presenter;

    RetrievePwdPhoneWatcher(RetrievePwdActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An invalid value both disables the button and empties presenter.phone, so an earlier
        // valid number is never kept.
        if (!PhoneValidator.isValid(s.toString())) {
            presenter.retrieveDelegate.getCountdownButton().setEnabled(false);
            presenter.phone = "";
        } else {
            presenter.phone = s.toString();
            presenter.retrieveDelegate.getCountdownButton().setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // At exactly 11 characters an invalid number shows a toast. Otherwise updateConfirmState
        // checks the confirm action again.
        if (s.length() == 11 && !PhoneValidator.isValid(s.toString())) {
            presenter.retrieveDelegate.showToast("请输入正确的手机号");
        } else {
            presenter.updateConfirmState();
        }
    }

}
