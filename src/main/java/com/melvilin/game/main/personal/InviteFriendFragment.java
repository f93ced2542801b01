/*
 * Acts as the view of the invite-friends screen. initWidget finds the text views and the friend
 * RecyclerView, wires a vertical list with InviteFriendRecyclerViewAdapter, and makes the
 * invite-code text copy the code on click. InviteFriendPresenter's callbacks feed it through
 * showInviteCode and showFriends. The last shown invite code is kept in a package-private field
 * for CopyInviteCodeListener.
 */
package com.melvilin.game.main.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.http.model.InviteCode;
import com.melvilin.game.http.model.InviteFriend;

import java.util.List;

/**
 * 邀请朋友页面
 * */
public class InviteFriendFragment extends ToolbarLoadDelegate {
    private TextView inviteCodeText;
    private TextView bonusText;
    private TextView countText;
    private RecyclerView friendsRecycler;
    private TextView emptyTipText;

    private InviteFriendRecyclerViewAdapter friendsAdapter;
    /**
     * Null until showInviteCode receives a non-empty code; read by CopyInviteCodeListener.
     */
    String inviteCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitefriend;
    }


    @Override
    public void onCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle2("\u9080\u8bf7\u597d\u53cb");
        setNavigationText("\u6211\u7684");

        inviteCodeText = (TextView) findView(R.id.invitecode_tv);
        friendsRecycler = (RecyclerView) findView(R.id.recyclerview);
        emptyTipText = (TextView) findView(R.id.tip_empty_tv);
        bonusText = (TextView) findView(R.id.tip_godle_tv);
        countText = (TextView) findView(R.id.tip_count_tv);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        friendsRecycler.setLayoutManager(linearLayoutManager);
        friendsAdapter = new InviteFriendRecyclerViewAdapter(getActivity());
        friendsRecycler.setAdapter(friendsAdapter);

        inviteCodeText.setOnClickListener(new CopyInviteCodeListener(this));
    }

    /**
     * 显示邀请码
     */
    public void showInviteCode(InviteCode invite) {
        // An empty code returns before anything is set, so the bonus and count texts also keep
        // their previous content.
        if (TextUtils.isEmpty(invite.inviteCode)) {
            // 返回的邀请码为空, 则不显示
            return;
        }

        this.inviteCode = invite.inviteCode;
        inviteCodeText.setText("\u9080\u8bf7\u7801: " + invite.inviteCode);
        bonusText.setText(invite.inviteBonus);
        // Shows progress as count over maximum; for example, inviteCount 3 and inviteBonusMax 10
        // give 3/10.
        countText.setText(invite.inviteCount + "/" + invite.inviteBonusMax);
    }

    /**
     * 显示好友列表
     */
    public void showFriends(List<InviteFriend.InviteFriendBean> friendsList) {
        // A null or empty list hides the recycler and shows the empty tip instead of handing the
        // adapter an empty list, so the adapter keeps whatever it held before.
        if (friendsList == null || friendsList.size() <= 0) {
            // 列表无数据
            friendsRecycler.setVisibility(View.GONE);
            emptyTipText.setVisibility(View.VISIBLE);
            return;
        }

        friendsAdapter.setFriends(friendsList);
    }
}
