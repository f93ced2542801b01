/*
 * Handles the friend list reply. It installs the received list as both the presenter's friendList
 * and the shared SessionCache.socketCallbacks list, and sorts it by status. It then files the
 * unread messages that were cached before the list arrived: for each message whose sender uid
 * matches a friend, it marks that friend online, stores a ChatBen row through ChatDaoHelper and
 * drops the message from SessionCache.socketMessages. Finally it shows the list.
 */
package com.melvilin.game.find.friendlist;

import com.melvilin.game.state.SessionCache;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.ResponseCallback;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.RpcResult;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.BuddyInfoList;

class FriendListCallback implements ResponseCallback<RpcResult, RpcResponse> {

    final FriendsListActivityPresenter presenter;

    FriendListCallback(FriendsListActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(RpcResult rpcResult, RpcResponse response) {
        if (response.getHeader().getCommandId() == 10003) {
            BuddyInfoList buddyInfoList = (BuddyInfoList) rpcResult.getData();
            com.orhanobut.logger.Logger.d("好友列表------------------------->拉到数据了: " + buddyInfoList.getBuddyInfos().toString());
            presenter.friendList = buddyInfoList.getBuddyInfos();
            // The previous shared list object is emptied before it is replaced, so anything still
            // holding that object sees it empty.
            if (SessionCache.socketCallbacks.size() > 0 ) {
                SessionCache.socketCallbacks.clear();
            }
            SessionCache.socketCallbacks = presenter.friendList;
            // presenter.friendList and SessionCache.socketCallbacks are the same object at this
            // point, so this one sort orders both.
            presenter.sortFriends(SessionCache.socketCallbacks);
            if (presenter.unreadMessages != null && presenter.unreadMessages.size() > 0){
                for (Message2 message : presenter.unreadMessages){
                    for (BuddyInfo buddyInfo:presenter.friendList){
                        // Example: a cached message from uid 42, with a friend of uid 42 in the
                        // list, stores one row with fromUid 42 and toUid set to the current user.
                        // A message whose sender matches no friend stores nothing but is still
                        // cleared below.
                        if (message.getFrom() == buddyInfo.getUid()){
                            com.orhanobut.logger.Logger.d("匹配到消息来源 --->" + buddyInfo.getUserName());
                            buddyInfo.setOnline(true);
                            ChatBen bean = new ChatBen();
                            bean.setFromUid(message.getFrom());
                            bean.setToUid(UserPrefs.getUserId());
                            bean.setTs(message.getCreateTime());
                            bean.setMessage(message.getText());
                            bean.setStatus(1);
                            bean.setUserIconId(buddyInfo.getAvatarId());
                            bean.setId(null);
                            ChatDaoHelper.getInstance().getDaoSession(presenter).insert(bean);
                            if (SessionCache.socketMessages.contains(message)){
                                SessionCache.socketMessages.remove(message);
                            }
                        }
                    }
                }
                // Stored once: a later load of the list must not store them again.
                presenter.unreadMessages.clear();
            }
            presenter.viewDelegate.showFriendList(presenter.friendList);
        }
    }
}
