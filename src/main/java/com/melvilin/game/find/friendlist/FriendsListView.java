/*
 * Updates the presenter pushes to the screen. showResultCode receives 0 when a searched name is
 * already a friend, 1 after an add reply, and 2 when a search does not succeed.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.UserStatusResponse;

import java.util.LinkedList;
import java.util.List;

public interface FriendsListView {

    void showStatusChange(UserStatusResponse statusResponse);

    void setFriendItemState(int buddyPosition, BuddyInfo item);

    void showPendingRequests(LinkedList<BuddyApplyNotice> notice);

    void showFriendList(List<BuddyInfo> buddy);

    void showResultCode(int code);

    void refreshRequestBadge();

}
