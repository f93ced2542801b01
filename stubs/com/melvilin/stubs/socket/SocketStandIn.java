package com.melvilin.stubs.socket;

import com.melvilin.game.socket.MessageType;
import com.melvilin.game.socket.ResponseHeader;
import com.melvilin.game.socket.RpcRequest;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SessionManager;
import com.melvilin.game.socket.UserStatus;
import com.melvilin.game.socket.codec.decoder.json.JsonRequestDecoder;
import com.melvilin.game.socket.codec.encoder.json.JsonResponseEncoder;
import com.melvilin.game.socket.model.request.ApplyIdsRequest;
import com.melvilin.game.socket.model.request.ApplyStatus;
import com.melvilin.game.socket.model.request.LoginRequest;
import com.melvilin.game.socket.model.request.PrivateMessage;
import com.melvilin.game.socket.model.request.TargetUidRequest;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.model.request.UserNameRequest;
import com.melvilin.stubs.api.ApiStandIn;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the game's socket server, the server that the app's SocketClient talks to (the real
 * one can't be had). A small Netty server that speaks the app's frames through the app's own codecs
 * (JsonRequestDecoder / JsonResponseEncoder, command codes from MessageType). It keeps its state in
 * memory; its users are those of the API stand-in, under the same ids (a name that stand-in does not
 * know is refused). It answers login, heartbeat, logout, friend list, find user, add friend,
 * accept/reject requests, delete friend and private messages. It pushes to the other user's
 * connection what the app listens for: friend request notice, accepted request, deleted friend,
 * message and presence; and to a user's own connection the gold and honor (15052) and diamonds
 * (15053) that the API stand-in changed.
 * The frames have no length field, so it writes one frame at a time with a short gap.
 */
public class SocketStandIn implements ApiStandIn.WealthListener {

    private static final int OK = 200;

    private final ApiStandIn api;
    private final EventLoopGroup group = new NioEventLoopGroup();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private Channel serverChannel;
    private final AtomicLong ids = new AtomicLong(1000);

    private final Map<Long, Channel> sessions = new ConcurrentHashMap<>();
    private final Map<Channel, Long> uidByChannel = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> friends = new ConcurrentHashMap<>();
    /** applyId -> {from uid, to uid} */
    private final Map<Long, long[]> applies = new ConcurrentHashMap<>();
    private final Map<Long, AtomicInteger> heartbeats = new ConcurrentHashMap<>();

    private SocketStandIn(ApiStandIn api) {
        this.api = api;
    }

    /** Starts on the port, with the users of this API stand-in, whose wealth changes it then pushes. */
    public static SocketStandIn start(int port, ApiStandIn api) {
        SocketStandIn standIn = new SocketStandIn(api);
        for (MessageType type : MessageType.values()) {
            SessionManager.registerCommand(type.getCode(), type.getMessageClass());
        }
        ServerBootstrap b = new ServerBootstrap();
        b.group(standIn.group);
        b.channel(NioServerSocketChannel.class);
        b.childHandler(new StandInInitializer(standIn));
        try {
            standIn.serverChannel = b.bind(new InetSocketAddress("127.0.0.1", port)).sync().channel();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        api.setWealthListener(standIn);
        return standIn;
    }

    public int port() {
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    public void stop() {
        serverChannel.close().awaitUninterruptibly();
        group.shutdownGracefully();
        writer.shutdownNow();
    }

    public boolean isOnline(long uid) {
        return sessions.containsKey(uid);
    }

    public int heartbeats(long uid) {
        AtomicInteger count = heartbeats.get(uid);
        return count == null ? 0 : count.get();
    }

    public boolean areFriends(long uid, long other) {
        return friendsOf(uid).contains(other);
    }

    void onRequest(Channel ch, RpcRequest request) {
        long reqId = request.getHeader().getReqId();
        MessageType type = typeOf(request.getHeader().getCommandId());
        Object data = request.getData();
        if (type == MessageType.LOGINR_EQUEST) {
            login(ch, reqId, (LoginRequest) data);
            return;
        }
        Long uid = uidByChannel.get(ch);
        if (uid == null) {
            error(ch, reqId, 401, "未登录");
            return;
        }
        switch (type == null ? MessageType.RPC_ERROR : type) {
            case HEART_BEAT:
                heartbeats.get(uid).incrementAndGet();
                ok(ch, reqId);
                break;
            case LOGOUT:
                ok(ch, reqId);
                break;
            case GET_BUDDY_LIST:
                buddyList(ch, reqId, uid);
                break;
            case FIND_USER:
                long found = api.userId(((UserNameRequest) data).getUserName());
                if (found == 0) {
                    error(ch, reqId, 404, "用户不存在");
                } else {
                    reply(ch, reqId, OK, MessageType.FIND_USER_RESULT, body("Uid", found));
                }
                break;
            case APPLY_ADD_BUDDY:
                applyAddBuddy(ch, reqId, uid, ((TextMessage) data).getTargetUid());
                break;
            case HANDLE_ADD_BUDDY:
                handleApply(ch, reqId, uid, (ApplyStatus) data);
                break;
            case REJECT_BUDDY_BATCH:
                for (Long applyId : ((ApplyIdsRequest) data).getApplyIds()) {
                    long[] apply = applies.get(applyId);
                    if (apply != null && apply[1] == uid) {
                        applies.remove(applyId);
                    }
                }
                ok(ch, reqId);
                break;
            case DELETE_BUDDY:
                long target = ((TargetUidRequest) data).getTargetUid();
                friendsOf(uid).remove(target);
                friendsOf(target).remove(uid);
                push(target, MessageType.NOTIFY_DELETE_BUDDY, body("Uid", uid));
                ok(ch, reqId);
                break;
            case SEND_MESSAGE:
                sendMessage(ch, reqId, uid, (PrivateMessage) data);
                break;
            default:
                error(ch, reqId, 400, "不支持的命令 " + request.getHeader().getCommandId());
        }
    }

    void onClosed(Channel ch) {
        Long uid = uidByChannel.remove(ch);
        if (uid != null && sessions.remove(uid, ch)) {
            pushPresence(uid, UserStatus.OFF_LINE.getCode());
        }
    }

    private void login(Channel ch, long reqId, LoginRequest login) {
        String name = login.getUserName();
        if (name == null || name.isEmpty()) {
            error(ch, reqId, 400, "用户名为空");
            return;
        }
        long uid = api.userId(name);
        if (uid == 0) {
            error(ch, reqId, 404, "用户不存在");
            return;
        }
        heartbeats.putIfAbsent(uid, new AtomicInteger());
        Channel old = sessions.put(uid, ch);
        if (old != null && old != ch) {
            uidByChannel.remove(old);
            old.close();
        }
        uidByChannel.put(ch, uid);
        reply(ch, reqId, OK, MessageType.LOGIN_RESULT, body("Uid", uid));
        pushPresence(uid, UserStatus.ONLINE.getCode());
    }

    private void buddyList(Channel ch, long reqId, long uid) {
        List<Map<String, Object>> buddies = new ArrayList<>();
        for (Long friend : friendsOf(uid)) {
            Map<String, Object> buddy = body("Uid", friend);
            buddy.put("UserName", api.userName(friend));
            buddy.put("AvatarId", 0);
            buddy.put("Status", isOnline(friend) ? UserStatus.ONLINE.getCode() : UserStatus.OFF_LINE.getCode());
            buddies.add(buddy);
        }
        reply(ch, reqId, OK, MessageType.GET_BUDDY_LIST_RESULT, body("BuddyInfos", buddies));
    }

    private void applyAddBuddy(Channel ch, long reqId, long uid, long target) {
        if (api.userName(target) == null || target == uid) {
            error(ch, reqId, 404, "用户不存在");
            return;
        }
        long applyId = ids.incrementAndGet();
        applies.put(applyId, new long[]{uid, target});
        ok(ch, reqId);
        Map<String, Object> notice = body("ApplyId", applyId);
        notice.put("SenderId", uid);
        notice.put("UserName", api.userName(uid));
        notice.put("AvatarId", 0);
        notice.put("Time", System.currentTimeMillis());
        push(target, MessageType.NOTIFY_HANDLE_BUDDY, notice);
    }

    private void handleApply(Channel ch, long reqId, long uid, ApplyStatus status) {
        long[] apply = applies.get(status.getApplyId());
        if (apply == null || apply[1] != uid) {
            error(ch, reqId, 404, "申请不存在");
            return;
        }
        applies.remove(status.getApplyId());
        if (status.getStatus() == 1) {
            friendsOf(apply[0]).add(apply[1]);
            friendsOf(apply[1]).add(apply[0]);
            push(apply[0], MessageType.NOTIFY_BUDDY, body("Uid", uid));
        }
        ok(ch, reqId);
    }

    private void sendMessage(Channel ch, long reqId, long uid, PrivateMessage message) {
        if (api.userName(message.getToUid()) == null) {
            error(ch, reqId, 404, "用户不存在");
            return;
        }
        ok(ch, reqId);
        Map<String, Object> push = body("MsgId", ids.incrementAndGet());
        push.put("From", uid);
        push.put("To", message.getToUid());
        push.put("Text", message.getText());
        push.put("CreateTime", System.currentTimeMillis());
        push.put("MsgType", 1);
        push(message.getToUid(), MessageType.NOTIFY_MESSAGE, push);
    }

    @Override
    public void goldChanged(long userId, long gold, int honor) {
        Map<String, Object> change = body("NewWealth", gold);
        change.put("Honor", honor);
        push(userId, MessageType.NOTIFY_WEALTH_CHANGE, change);
    }

    @Override
    public void diamondsChanged(long userId, int diamonds) {
        Map<String, Object> change = body("Uid", userId);
        change.put("Diamond", diamonds);
        push(userId, MessageType.NOTIFY_RECHARGE, change);
    }

    private void pushPresence(long uid, int status) {
        Map<String, Object> presence = body("Uid", uid);
        presence.put("Status", status);
        for (Long friend : friendsOf(uid)) {
            push(friend, MessageType.STATUS_CHANGE, presence);
        }
    }

    private Set<Long> friendsOf(long uid) {
        Set<Long> set = friends.get(uid);
        if (set == null) {
            set = ConcurrentHashMap.newKeySet();
            Set<Long> old = friends.putIfAbsent(uid, set);
            set = old == null ? set : old;
        }
        return set;
    }

    private static MessageType typeOf(int code) {
        for (MessageType type : MessageType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }

    private static Map<String, Object> body(String key, Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(key, value);
        return body;
    }

    private void ok(Channel ch, long reqId) {
        reply(ch, reqId, OK, MessageType.OK_RESP, null);
    }

    private void error(Channel ch, long reqId, int code, String message) {
        reply(ch, reqId, code, MessageType.RPC_ERROR, body("ErrorMsg", message));
    }

    private void push(long uid, MessageType type, Object body) {
        Channel ch = sessions.get(uid);
        if (ch != null) {
            reply(ch, 0, OK, type, body);
        }
    }

    private void reply(final Channel ch, long reqId, int code, MessageType type, Object body) {
        ResponseHeader header = new ResponseHeader(reqId, (short) type.getCode(), false, null);
        header.setCode(code);
        final RpcResponse response = new RpcResponse(header, body);
        writer.execute(new Runnable() {
            @Override
            public void run() {
                ch.writeAndFlush(response).awaitUninterruptibly();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    static class StandInInitializer extends ChannelInitializer<SocketChannel> {
        final SocketStandIn standIn;

        StandInInitializer(SocketStandIn standIn) {
            this.standIn = standIn;
        }

        @Override
        protected void initChannel(SocketChannel ch) throws Exception {
            ch.pipeline().addLast(new JsonRequestDecoder(), new JsonResponseEncoder(), new StandInHandler(standIn));
        }
    }
}
