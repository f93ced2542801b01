/*
 * Reacts to the avatar change request by showing a loading dialog. On code 200 it commits the
 * pending id, broadcasts the change and closes the screen; any other code shows the server's
 * message. The two-argument a override hides the dialog.
 */
package com.melvilin.game.main.avatar;

import android.content.Intent;
import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.Call;

import com.melvilin.game.R;
import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.ErrorResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.LoadingDialog;

class AvatarUploadCallback extends BeanCallback<BaseResponse<ErrorResponse>> {
    final AvatarSelectActivityPresenter presenter;

    AvatarUploadCallback(AvatarSelectActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(com.a.a.j.b_2 request) {
        super.a(request);
        LoadingDialog.show2(this.presenter, R.string.dialog_updload_avatar);
    }

    @Override
    public void a(BaseResponse<ErrorResponse> response, Call call, Response raw) {
        if (response.code == 200) {
            ((AvatarSelectView) presenter.viewDelegate).showConfirmOk();
            // The id is saved before the broadcast, so any avatar_changed receiver that reads
            // UserPrefs already sees the new value.
            UserPrefs.setAvatarsId(presenter.avatarId);
            presenter.sendLocalBroadcast(new Intent("avatar_changed"));
            presenter.finish();
            return;
        }
        // Any other code leaves the screen open with the pending selection intact, so confirming
        // again retries the upload.
        AvatarSelectView avatarSelectView = (AvatarSelectView) presenter.viewDelegate;
        avatarSelectView.showMessage(response.msg);
    }

    @Override
    public void a(@Nullable BaseResponse<ErrorResponse> response, @Nullable Exception e) {
        super.a(response, e);
        LoadingDialog.hideLoading();
    }
}
