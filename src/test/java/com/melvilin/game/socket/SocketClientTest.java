package com.melvilin.game.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melvilin.game.StandIns;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.model.request.ApplyStatus;
import com.melvilin.game.socket.model.request.PageQuery;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.model.request.UserNameRequest;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.BuddyInfoList;
import com.melvilin.game.socket.user.response.FindUserResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class SocketClientTest {

    private PeerClient peer;
    private final Pushes pushes = new Pushes();

    @After
    public void tearDown() {
        SocketClient.getInstance().getPushHandler().removeListener(pushes);
        if (peer != null) {
            peer.close();
        }
    }

    @Test
    public void requestGetsItsAnswerThroughItsCallback() throws Exception {
        long alice = SocketTests.loginApp("alice");

        Answer found = request(userName("alice"));
        assertEquals(200, found.result.getCode());
        assertEquals(MessageType.FIND_USER_RESULT.getCode(), found.response.getHeader().getCommandId());
        assertEquals(alice, ((FindUserResult) found.result.getData()).getUid());

        Answer missing = request(userName("nobody"));
        assertEquals(404, missing.result.getCode());
        assertEquals("用户不存在", missing.result.getMessage());
        assertNull(missing.result.getData());
    }

    @Test
    public void pushFromTheServerReachesTheAppsListeners() throws Exception {
        long alice = SocketTests.loginApp("alice");
        SocketClient.getInstance().getPushHandler().addListener(pushes);
        peer = new PeerClient(SocketTests.standIn().port());
        long bob = peer.login("bob");

        PrivateMessage message = new PrivateMessage();
        message.setToUid(alice);
        message.setText("晚上好");
        peer.send(message);

        Message2 received = pushes.await(Message2.class);
        assertEquals(bob, received.getFrom());
        assertEquals(alice, received.getTo());
        assertEquals("晚上好", received.getText());
    }

    @Test
    public void twoUsersBecomeFriendsAndTalkThroughTheServer() throws Exception {
        long carl = SocketTests.loginApp("carl");
        SocketClient.getInstance().getPushHandler().addListener(pushes);
        peer = new PeerClient(SocketTests.standIn().port());
        long erin = peer.login("erin");

        TextMessage apply = new TextMessage();
        apply.setTargetUid(carl);
        peer.send(apply);
        BuddyApplyNotice notice = pushes.await(BuddyApplyNotice.class);
        assertEquals(erin, notice.getSenderId());

        ApplyStatus accept = new ApplyStatus();
        accept.setApplyId(notice.getApplyId());
        accept.setStatus(1);
        assertEquals(MessageType.OK_RESP.getCode(), request(accept).response.getHeader().getCommandId());
        peer.await(MessageType.NOTIFY_BUDDY);
        assertTrue(SocketTests.standIn().areFriends(carl, erin));

        PageQuery page = new PageQuery();
        page.setPage(1);
        page.setPageSize(10);
        List<BuddyInfo> buddies = ((BuddyInfoList) request(page).result.getData()).getBuddyInfos();
        assertEquals(1, buddies.size());
        assertEquals(erin, buddies.get(0).getUid());
        assertEquals("erin", buddies.get(0).getUserName());
        assertEquals(UserStatus.ONLINE.getCode(), buddies.get(0).getStatus());

        PrivateMessage message = new PrivateMessage();
        message.setToUid(erin);
        message.setText("明天见");
        assertEquals(200, request(message).result.getCode());
        Message2 received = (Message2) peer.await(MessageType.NOTIFY_MESSAGE).getData();
        assertEquals(carl, received.getFrom());
        assertEquals("明天见", received.getText());
    }

    private static UserNameRequest userName(String name) {
        UserNameRequest request = new UserNameRequest();
        request.setUserName(name);
        return request;
    }

    /** Sends through the app's client and waits for the callback. */
    private static Answer request(Object dto) throws Exception {
        final Answer answer = new Answer();
        SocketClient.getInstance().request(dto, new ResponseCallback<RpcResult, RpcResponse>() {
            @Override
            public void onResult(RpcResult result, RpcResponse response) {
                answer.result = result;
                answer.response = response;
            }
        });
        StandIns.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return answer.response != null;
            }
        });
        return answer;
    }

    private static class Answer {
        RpcResult result;
        RpcResponse response;
    }

    private static class Pushes implements SocketListener {
        final List<Object> received = new ArrayList<>();

        @Override
        public void onMessage(RpcResponse response) {
            received.add(response.getData());
        }

        <T> T await(final Class<T> type) throws Exception {
            StandIns.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    for (Object data : received) {
                        if (type.isInstance(data)) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            for (Object data : received) {
                if (type.isInstance(data)) {
                    return type.cast(data);
                }
            }
            return null;
        }
    }
}
