package com.melvilin.game.main.personal;

import android.view.View;

import com.melvilin.game.R;

/**
 * Routes taps on the change-password screen by view id: only the confirm button reaches the
 * presenter's onConfirmClick, with the tapped view passed along; any other id is ignored.
 */
class ModPwdClickListener implements View.OnClickListener {

    final ModPwdActivityPresenter presenter;

    ModPwdClickListener(final ModPwdActivityPresenter presenterIn) {
        presenter = presenterIn;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.personal_modpwd_confirm_btn:
                presenter.onConfirmClick(v);
                break;
            default:
                break;
        }
    }
}
