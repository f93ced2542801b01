/*
 * Orders BuddyInfo objects by ascending status, for FriendsListActivityPresenter.sortFriends. Any
 * other element type throws ClassCastException.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.user.response.BuddyInfo;

import java.util.Comparator;

class FriendComparator implements Comparator {

    final FriendsListActivityPresenter presenter;

    FriendComparator(FriendsListActivityPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByStatus((BuddyInfo) lhs, (BuddyInfo) rhs);
    }

    public int compareByStatus(BuddyInfo left, BuddyInfo right) {
        // Example: status 0 against status 1 gives -1, so the status-0 friend sorts first.
        return (left.getStatus() - right.getStatus());
    }
}
