/*
 * Handles the invite-info request for InviteFriendPresenter. On a 200 response code it passes the
 * friend list to the fragment. The two-argument overload clears its pending tag before asking the
 * presenter to check for completion.
 */
package com.melvilin.game.main.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.InviteFriend;

class InviteFriendCallback extends GenericCallback<BaseResponse<InviteFriend>> {
    final InviteFriendPresenter presenter;

    InviteFriendCallback(InviteFriendPresenter inviteFriendPresenter) {
        this.presenter = inviteFriendPresenter;
    }

    @Override
    public void a(BaseResponse<InviteFriend> response, Call call, Response raw) {
        final int CODE_SUCCESS = 200;//成功
        if (response.code == CODE_SUCCESS) {
            presenter.viewDelegate.showFriends(response.t.friendInviteCodeInfos);
        }
    }

    @Override
    public void a(BaseResponse<InviteFriend> response, Exception e) {
        super.a(response, e);
        // Must match INVITE_INFO_TAG in InviteFriendPresenter; a mismatch leaves the set
        // non-empty, so onRequestDone never calls showContent.
        presenter.pendingRequests.remove("get_invite_info");
        presenter.onRequestDone();
    }
}
