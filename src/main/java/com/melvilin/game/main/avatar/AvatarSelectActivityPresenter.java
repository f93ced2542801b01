/*
 * Runs the avatar selection screen. It starts from the stored avatar id and lets grid taps change
 * a pending id. On confirm it either tells the view nothing changed or sends the new id to the
 * server. The pending id lives in the package-private avatarId field, which the click listeners
 * and the upload callback read and write directly.
 */
package com.melvilin.game.main.avatar;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class AvatarSelectActivityPresenter extends BaseToolbarActivityPresenter<AvatarSelectView> {
    int avatarId = UserPrefs.getAvatarsId();

    @Override
    protected Class<AvatarSelectView> getViewClass() {
        return AvatarSelectView.class;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // getGridView is null until the view's initWidget has run, so this relies on that having
        // happened by the time super.initViews returns.
        viewDelegate.getGridView().setOnItemClickListener(new AvatarItemClickListener(this));
        this.viewDelegate.setOnClickListener(new AvatarConfirmClickListener(this), R.id.avatar_select_confirm_btn);
        this.viewDelegate.setAvatars(UserPrefs.getAltAvatarResIds());
    }

    final void stopSocketService() {
        // The check compares against the stored id, not the value the field started with. So
        // picking another avatar and then picking the original again sends no request.
        if (this.avatarId == UserPrefs.getAvatarsId()) {
            viewDelegate.onSameAvatarSelected();
        } else {
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserPrefs.getUserId() + "");
        params.put("avatarId", this.avatarId + "");

        com.a.a.b_2.b(ApiUrls.CHANGE_AVATAR_URL)
                .a((Object) ApiUrls.CHANGE_AVATAR_URL)
                .a(params, new boolean[0])
                .b(new AvatarUploadCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.CHANGE_AVATAR_URL);
    }
}
