/*
 * Connects the update prompt dialog to the download. onStart passes the dialog's progress bar and
 * the stored update response to MainActivityPresenter.downloadApk. onCancel does nothing.
 */
package com.melvilin.game.main;

import android.widget.ProgressBar;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.widgets.dialog.ProgressPromptDialog;

class UpdateProgressListener implements ProgressPromptDialog.ProgressCallback {

    final MainActivityPresenter presenter;
    final BaseResponse response;

    UpdateProgressListener(MainActivityPresenter presenter, BaseResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    @Override
    public void onStart(ProgressBar progressBar) {
        presenter.downloadApk(response, progressBar);
    }

    @Override
    public void onCancel() {
    }
}
