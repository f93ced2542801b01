/*
 * Forwards clicks on the nickname confirm button to the presenter's onConfirmClick; clicks from
 * any other view id are ignored.
 */
package com.melvilin.game.main.personal;

import android.view.View;

import com.melvilin.game.R;

class ModNickNameClickListener implements View.OnClickListener {
    final ModNickNameActivityPresenter presenter;

    ModNickNameClickListener(ModNickNameActivityPresenter modNickNameActivityPresenter) {
        this.presenter = modNickNameActivityPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_modnickname_confirm_btn:
                presenter.onConfirmClick(view);
                break;
        }
    }
}
