/*
 * Routes clicks on the personal data screen by view id: the nickname row, the password row and the
 * bind-phone row each go to their own presenter handler with the tapped view, and any other id is
 * ignored.
 */
package com.melvilin.game.main.personal;

import android.view.View;

import com.melvilin.game.R;

class PersonalDataClickListener implements View.OnClickListener {

    final PersonalDataActivityPresenter presenter;

    PersonalDataClickListener(final PersonalDataActivityPresenter presenterIn) {
        presenter = presenterIn;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.personal_personal_nickname_rl:
                presenter.onNicknameClick(v);
                break;
            case R.id.personal_personal_pwd_ll:
                presenter.onPwdClick(v);
                break;
            case R.id.personal_personal_bindphone_ll:
                presenter.onBindPhoneClick(v);
                break;
            default:
                break;
        }
    }
}
