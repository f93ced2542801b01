package com.melvilin.game.main.personal;

import b.ay;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.GenericCallback;
import com.melvilin.game.http.model.InviteFriend;

class InviteFriendCallback extends GenericCallback<BaseResponse<InviteFriend>> {
    final InviteFriendPresenter presenter;

    InviteFriendCallback(InviteFriendPresenter inviteFriendPresenter) {
        this.presenter = inviteFriendPresenter;
    }

    @Override
    public void a(BaseResponse<InviteFriend> response, b.k call, ay raw) {
        final int CODE_SUCCESS = 200;//成功
        if (response.code == CODE_SUCCESS) {
            presenter.mView.showFriends(response.t.friendInviteCodeInfos);
        }
    }

    @Override
    public void a(BaseResponse<InviteFriend> response, Exception e) {
        super.a(response, e);
        presenter.pendingRequests.remove("get_invite_info");
        presenter.onRequestDone();
    }
}
