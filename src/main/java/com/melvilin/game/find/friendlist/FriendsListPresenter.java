/*
 * Actions the friend list view can ask for. FriendsListActivityPresenter implements them and
 * registers itself with the view in onCreate.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;

import java.util.List;

public interface FriendsListPresenter {

    void acceptRequest(BuddyApplyNotice notice);

    void rejectRequest(BuddyApplyNotice notice);

    void deleteFriend(BuddyInfo item);

    void rejectRequests(List<Long> ids);

    void removeFriend(long uid);

    void searchFriend(String username);

    void refresh();
}
