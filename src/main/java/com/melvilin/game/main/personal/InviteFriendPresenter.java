/*
 * Loads the invite-friends screen with two requests fired from onCreate, one for the invite code
 * and one for the friend list. Each fetch adds a tag to pendingRequests before issuing its call.
 * The matching callback removes that tag and calls onRequestDone, which shows the content once the
 * set is empty.
 */
package com.melvilin.game.main.personal;

import android.os.Bundle;

import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 邀请朋友页面
 * */
public class InviteFriendPresenter extends
        BaseToolbarActivityPresenter<InviteFriendFragment> {
    private static final String INVITE_CODE_TAG = "get_invite_code";
    private static final String INVITE_INFO_TAG = "get_invite_info";

    /**
     * Wrapped with Collections.synchronizedSet, so each add, remove and isEmpty call is
     * synchronized on the set.
     */
    Set<String> pendingRequests = Collections.synchronizedSet(new HashSet<String>());

    @Override
    protected Class<InviteFriendFragment> getViewClass() {
        return InviteFriendFragment.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopSocketService();
    }

    private void stopSocketService() {
        fetchInviteCode();
        fetchInviteInfo();
    }

    /**
     * 获取邀请信息
     */
    private void fetchInviteInfo() {
        pendingRequests.add(INVITE_INFO_TAG);

        com.a.a.b_2.a(ApiUrls.INVITE_INFO_URL)
                .a(ApiUrls.INVITE_INFO_URL)
                .b(new InviteFriendCallback(this));
    }

    /**
     * 获取邀请码信息
     */
    private void fetchInviteCode() {
        pendingRequests.add(INVITE_CODE_TAG);

        com.a.a.b_2.a(ApiUrls.INVITE_CODE_URL)
                .a(ApiUrls.INVITE_CODE_URL)
                .b(new InviteCodeCallback(this));
    }

    final void onRequestDone() {
        // Each callback calls this after removing its own tag; whichever call finds the set empty
        // shows the content.
        if (pendingRequests.isEmpty()) {
            viewDelegate.showContent();
        }
    }
}
