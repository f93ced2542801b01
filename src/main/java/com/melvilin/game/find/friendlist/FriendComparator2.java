/*
 * Orders friends by ascending status value for sortFriends. For example, statuses 3 and 1 give 3 -
 * 1 = 2, so the status-1 friend sorts first.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.user.response.BuddyInfo;

import java.util.Comparator;

class FriendComparator2 implements Comparator {

    final FriendsListActivity activity;

    FriendComparator2(FriendsListActivity activity){
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareFriends((BuddyInfo)lhs, (BuddyInfo)rhs);
    }

    public int compareFriends(BuddyInfo bean1, BuddyInfo bean2) {
        return bean1.getStatus() - bean2.getStatus();
    }
}
