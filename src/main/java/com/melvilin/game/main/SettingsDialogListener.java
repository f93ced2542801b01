/*
 * Connects the picture-source dialog to SettingsNavigator: taking a photo and picking one both
 * start from the presenter's activity, and cancel does nothing.
 */
package com.melvilin.game.main;

import com.melvilin.game.util.SettingsNavigator;
import com.melvilin.game.widgets.dialog.SelectPicDialog;

class SettingsDialogListener implements SelectPicDialog.PicSelectListener {
    final MainLeftFragmentPresenter presenter;

    SettingsDialogListener(MainLeftFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTakePic() {
        SettingsNavigator.takePhoto(this.presenter.getActivity());
    }

    @Override
    public void onPickPhoto() {
        SettingsNavigator.pickPhoto(this.presenter.getActivity());
    }

    @Override
    public void onCancel() {
    }
}
