/*
 * Handles taps on avatar grid cells, updating both the highlighted cell and the presenter's
 * pending avatar id.
 */
package com.melvilin.game.main.avatar;

import android.view.View;
import android.widget.AdapterView;

class AvatarItemClickListener implements AdapterView.OnItemClickListener {
    final AvatarSelectActivityPresenter presenter;

    AvatarItemClickListener(AvatarSelectActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // avatarId is one-based while grid positions are zero-based, so tapping position 0 means
        // id 1. Tapping the cell of the id already pending changes nothing.
        if (presenter.avatarId != position + 1) {
            AvatarSelectView avatarView = (AvatarSelectView) presenter.viewDelegate;
            avatarView.selectAvatar(position);
            presenter.avatarId = position + 1;
        }
    }
}
