/*
 * Drives the friend list screen. It loads friends over the socket, keeps them sorted by status,
 * and turns pushed events and view actions into socket requests and view updates. Requests and
 * messages cached in SessionCache are copied in onCreate before the list is requested, because
 * FriendListCallback files those messages when the list arrives. PushListener is added in
 * onCreate, re-added in onStart if it is missing, and removed in onStop. Each request gets its own
 * callback object holding this presenter, and that callback writes results back through
 * viewDelegate.
 */
package com.melvilin.game.find.friendlist;

import android.content.Intent;
import android.os.Bundle;

import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.ServiceManager;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.Message2;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.model.request.ApplyIdsRequest;
import com.melvilin.game.socket.model.request.ApplyStatus;
import com.melvilin.game.socket.model.request.PageQuery;
import com.melvilin.game.socket.model.request.TargetUidRequest;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.model.request.UserNameRequest;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.FindUserResult;
import com.melvilin.game.socket.user.response.UserStatusResponse;
import com.melvilin.game.socket.session.ServerNotice;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FriendsListActivityPresenter extends BaseToolbarActivityPresenter<FriendsListActivity> implements FriendsListPresenter {

    /**
     * Starts as an empty list. FriendListCallback replaces it with the received list and also
     * shares that list as SessionCache.socketCallbacks.
     */
    List<BuddyInfo> friendList;
    private FriendsListActivityPresenter.PushListener pushListener;
    /**
     * Pending friend requests to show. It is filled from SessionCache.socketListeners in
     * loadCachedData and emptied after a pushed request is shown.
     */
    private LinkedList<BuddyApplyNotice> friendRequests;
    LinkedList<Message2> unreadMessages;


    @Override
    protected Class<FriendsListActivity> getViewClass() {
        return FriendsListActivity.class;
    }

    public FriendsListActivityPresenter(){
       friendList = new LinkedList<>();
       pushListener = new PushListener();
   }

    public class PushListener implements SocketListener {

        @Override
        public void onMessage(RpcResponse msg) {
            // The push is dispatched by the runtime type of its payload. A payload that matches
            // none of these types is ignored.
            if (msg.getData() instanceof UserStatusResponse) {
                UserStatusResponse statusResponse = (UserStatusResponse) msg.getData();
                String result = "收到好友状态改变----> Uid : " + statusResponse.getUid() + "-----"
                        + "status : " + statusResponse.getStatus();
                com.orhanobut.logger.Logger.d(result);
                viewDelegate.showStatusChange(statusResponse);
            } else if (msg.getData() instanceof BuddyApplyNotice) {
                BuddyApplyNotice notice = (BuddyApplyNotice)msg.getData();
                viewDelegate.refreshRequestBadge();
                // Notices sent by the current user are not listed, though the badge was still
                // refreshed above.
                if (notice.getSenderId() != UserPrefs.getUserId().longValue()) {
                    friendRequests.add(notice);
                    viewDelegate.showPendingRequests(friendRequests);
                    // The list is emptied right after display, so onStart, which shows only a
                    // non-empty list, does not show this notice again.
                    friendRequests.clear();
                }
            } else if (msg.getData() instanceof ApplyStatus) {
                // apply status echoes need no handling here
            } else if (msg.getData() instanceof ServerNotice) {
                viewDelegate.refreshRequestBadge();
            } else if (msg.getData() instanceof Message2) {
                Message2 notread = (Message2)msg.getData();
                BuddyInfo notreadMsgSender;
                 // Until FriendListCallback has installed the list, friendList is empty, so a
                 // pushed message finds no sender and is not stored.
                 for(int i=0;i<friendList.size();i++) {
                    notreadMsgSender = friendList.get(i);
                    if (notread.getFrom() == notreadMsgSender.getUid()){
                        // The view is refreshed only when the flag actually changes, so further
                        // messages from the same friend cause no extra list update.
                        if (!notreadMsgSender.isOnline()){
                            notreadMsgSender.setOnline(true);
                            viewDelegate.updateFriendList(friendList);
                        }
                        ChatBen bean = new ChatBen();
                        bean.setFromUid(notread.getFrom());
                        bean.setToUid(UserPrefs.getUserId());
                        bean.setTs(notread.getCreateTime());
                        bean.setMessage(notread.getText());
                        bean.setStatus(1);
                        bean.setUserIconId(notreadMsgSender.getAvatarId());
                        bean.setId(null);
                        com.orhanobut.logger.Logger.d("匹配到了未读的消息---->");
                        ChatDaoHelper.getInstance().getDaoSession(FriendsListActivityPresenter.this).insert(bean);
                        // Removing the message from the shared cache stops a later loadCachedData
                        // from copying it back in and storing it a second time.
                        if (SessionCache.socketMessages.contains(notread)){
                            SessionCache.socketMessages.remove(notread);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadCachedData runs before onPrepare so that unreadMessages exists by the time the
        // friend list reply is handled.
        super.onCreate(savedInstanceState);
        loadCachedData();
        ServiceManager.getInstance().startService(this,
                "com.melvilin.game.service_socket", SocketService.class, 1);
        onPrepare();
        viewDelegate.setFriendActionListener(this);
        sendLocalBroadcast(new Intent("main_clear_friend_message"));
        // The listener is also registered in onStart. The hasListener check there prevents a
        // second registration on the first start.
        SocketClient.getInstance().getPushHandler().addListener(pushListener);
    }

    private void loadCachedData(){
        friendRequests = new LinkedList<>();
        friendRequests.addAll(SessionCache.socketListeners);
        unreadMessages = new LinkedList<>();
        unreadMessages.addAll(SessionCache.socketMessages);
    }

    @Override
    protected void onPrepare() {
        requestFriendList();
    }

    private void requestFriendList(){
        PageQuery bq = new PageQuery();
        // Asks for page 1 with 10 entries. This presenter requests no other page, and refresh
        // repeats the same query.
        bq.setPageSize(10);
        bq.setPage(1);
        SocketClient.getInstance().request(bq, new FriendListCallback(this));
    }

    void sortFriends(List<BuddyInfo> list){
        Collections.sort(list, new FriendComparator(this));
    }

    @Override
    protected void onMessage(Object msg) {
    }

    /**
     * Second step of the search flow, called by FriendRequestCallback with the found user. The add
     * request targets that user's uid, and its reply goes to AddFriendCallback.
     */
    void sendAddFriendRequest(FindUserResult result){
        TextMessage message = new TextMessage();
        message.setTargetUid(result.getUid());
        SocketClient.getInstance().request(message, new AddFriendCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows any requests copied from SessionCache in onCreate that have not been emptied
        // since.
        if (friendRequests != null && friendRequests.size() > 0){
            ((FriendsListActivity)viewDelegate).showPendingRequests(friendRequests);
        }
        if(!SocketClient.getInstance().getPushHandler().hasListener(pushListener)) {
            SocketClient.getInstance().getPushHandler().addListener(pushListener);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        SocketClient.getInstance().getPushHandler().removeListener(pushListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        friendRequests.clear();
        unreadMessages.clear();
    }

    //删除好友
    @Override
    public void deleteFriend(BuddyInfo item) {
        TargetUidRequest targetUidRequest = new TargetUidRequest();
        targetUidRequest.setTargetUid(item.getUid());
        SocketClient.getInstance().request(targetUidRequest, new RemoveRequestCallback(this, item));
    }

    @Override
    public void removeFriend(long uid) {
        TargetUidRequest targetUidRequest = new TargetUidRequest();
        targetUidRequest.setTargetUid(uid);
    }

    @Override
    public void searchFriend(String name) {
        // A name already in the loaded list stops here with result code 0 and no request is sent.
        // Otherwise the reply goes to FriendRequestCallback, which continues with
        // sendAddFriendRequest.
        boolean addNew = isNewFriend(name);
        if (addNew) {
            UserNameRequest searchRequests = new UserNameRequest();
            searchRequests.setUserName(name);
            SocketClient.getInstance().request(searchRequests, new FriendRequestCallback(this));
        } else {
            viewDelegate.showResultCode(0);
        }
    }

    /**
     * Does an exact, case-sensitive match against the loaded user names. A null friendList makes
     * every name count as new, and a null name throws NullPointerException.
     */
    private boolean isNewFriend(String name) {
        if (friendList != null) {
            for (BuddyInfo buddyInfo : friendList) {
                if (name.equals(buddyInfo.getUserName())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void refresh() {
        onPrepare();
    }

    @Override
    public void rejectRequests(List<Long> applyIds) {
        com.orhanobut.logger.Logger.d("rejectBuddyBatch------->");
        ApplyIdsRequest applyIdsRequest = new ApplyIdsRequest();
        // The reply goes to RejectBatchCallback, which clears the view's requests when the command
        // id is 10001.
        applyIdsRequest.setApplyIds(applyIds);
        SocketClient.getInstance().request(applyIdsRequest, new RejectBatchCallback(this));
    }

    @Override
    public void acceptRequest(BuddyApplyNotice request) {
        ApplyStatus applyStatus = new ApplyStatus();
        applyStatus.setApplyId(request.getApplyId());
        // Accepting sends status 1 and rejecting sends status 2 for the same apply id, and each
        // uses its own reply handler.
        applyStatus.setStatus(1);
        SocketClient.getInstance().request(applyStatus, new FriendRequestRejectListener(this, request));
    }

    @Override
    public void rejectRequest(BuddyApplyNotice request) {
        ApplyStatus applyStatus = new ApplyStatus();
        applyStatus.setStatus(2);
        applyStatus.setApplyId(request.getApplyId());
        SocketClient.getInstance().request(applyStatus, new FriendRequestRemoveListener(this, request));
    }

}
