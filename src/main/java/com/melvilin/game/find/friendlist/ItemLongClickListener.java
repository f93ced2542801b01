/*
 * A long press on a friend row hands that row's BuddyInfo to the adapter's
 * clickListener.onFriendClick, if one is set.
 */
package com.melvilin.game.find.friendlist;

import android.view.View;

import com.melvilin.game.socket.user.response.BuddyInfo;

class ItemLongClickListener implements View.OnLongClickListener {

    final FriendListAdapter adapter;
    final int position;

    ItemLongClickListener(FriendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onFriendClick((BuddyInfo) adapter.items.get(position));
        }
        // Returns true even without a listener, so the long press is consumed and no normal click
        // follows it.
        return true;
    }
}
