/*
 * Handles the invite-code request for InviteFriendPresenter. The three-argument overload shows the
 * code when the response code is 200. The two-argument overload clears this request's pending tag
 * and lets the presenter decide whether to show content.
 */
package com.melvilin.game.main.personal;

import okhttp3.Call;
import okhttp3.Response;

import com.melvilin.game.http.BaseResponse;
import com.melvilin.game.http.callback.BeanCallback;
import com.melvilin.game.http.model.InviteCode;

class InviteCodeCallback extends BeanCallback<BaseResponse<InviteCode>> {
    final InviteFriendPresenter presenter;

    InviteCodeCallback(InviteFriendPresenter inviteFriendPresenter) {
        this.presenter = inviteFriendPresenter;
    }

    @Override
    public void a(BaseResponse<InviteCode> response, Call call, Response raw) {
        final int CODE_SUCCESS = 200;//成功
        if (response.code == CODE_SUCCESS) {
            presenter.viewDelegate.showInviteCode(response.t);
        }
    }

    @Override
    public void a(BaseResponse<InviteCode> response, Exception e) {
        super.a(response, e);
        // The literal must equal INVITE_CODE_TAG in InviteFriendPresenter, or the pending set
        // never empties.
        presenter.pendingRequests.remove("get_invite_code");

        presenter.onRequestDone();


    }
}
