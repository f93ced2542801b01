/*
 * Opens the chat screen for the tapped friend and passes the BuddyInfo as the "chat_bean" extra.
 * Before that it clears the friend's online flag, which the presenter sets when it stores a
 * message from that friend, and hides the row badge.
 */
package com.melvilin.game.find.friendlist;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.find.friendlist.chat.ChatActivityPresenter;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.widgets.BadgeView;

import java.io.Serializable;

class FriendItemClickListener implements View.OnClickListener {

    final int position;
    final BadgeView badge;
    final FriendListAdapter adapter;

    FriendItemClickListener(FriendListAdapter adapter,int position, BadgeView badge) {
        this.adapter = adapter;
        this.position = position;
        this.badge = badge;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up by the position captured at bind time, so that position must still
        // match the adapter's list when the row is clicked.
        BuddyInfo friend = (BuddyInfo) adapter.items.get(position);
        Intent intent = new Intent(adapter.context, ChatActivityPresenter.class);
        intent.putExtra("chat_bean", (Serializable) adapter.items.get(position));
        if (friend.isOnline()) {
            friend.setOnline(false);
            adapter.refresh();
        }
        badge.hide();
        adapter.context.startActivity(intent);
    }
}
