/*
 * Forwards the confirm button's click to the presenter's stopSocketService, which either reports
 * an unchanged avatar or uploads the new one.
 */
package com.melvilin.game.main.avatar;

import android.view.View;

class AvatarConfirmClickListener implements View.OnClickListener {
    final AvatarSelectActivityPresenter presenter;

    AvatarConfirmClickListener(AvatarSelectActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.stopSocketService();
    }
}
