package com.melvilin.game.socket;

import com.melvilin.game.StandIns;
import com.melvilin.game.socket.codec.decoder.json.JsonResponseDecoder;
import com.melvilin.game.socket.codec.encoder.json.JsonRequestEncoder;
import com.melvilin.game.socket.model.request.LoginRequest;
import com.melvilin.game.socket.user.response.UserInfo;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second user for the tests: a bare connection to the socket stand-in that speaks the app's
 * frames through the app's own codecs and keeps every response and push it receives.
 */
public class PeerClient {
    /**
     * One event-loop thread is enough for this single channel; close shuts it down again.
     */
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Filled on the Netty thread by the inbound handler and drained by await on the test thread;
     * the blocking queue lets the two threads share it.
     */
    private final LinkedBlockingQueue<RpcResponse> received = new LinkedBlockingQueue<>();
    private final Channel channel;
    /**
     * Starts at 1 and rises by one per send, so the login request of a fresh client carries id 1.
     */
    private long reqId = 1;
    public long uid;

    public PeerClient(int port) throws InterruptedException {
        Bootstrap b = new Bootstrap().group(group).channel(NioSocketChannel.class);
        b.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) {
                // The encoder handles outbound RpcRequests. The decoder must come before the
                // handler so that the handler receives decoded RpcResponse objects.
                ch.pipeline().addLast(new JsonRequestEncoder(), new JsonResponseDecoder(),
                        new SimpleChannelInboundHandler<RpcResponse>() {
                            @Override
                            protected void messageReceived(ChannelHandlerContext ctx, RpcResponse msg) {
                                received.add(msg);
                            }
                        });
            }
        });
        // sync blocks until the connection is made and rethrows the cause if it fails, so a
        // constructed client is always connected.
        channel = b.connect("127.0.0.1", port).sync().channel();
    }

    /** Logs in as this user of the API stand-in (registered there first if new); returns its id. */
    public long login(String userName) throws InterruptedException {
        StandIns.user(userName);
        LoginRequest login = new LoginRequest();
        login.setUserName(userName);
        login.setUserPwd("0cc175b9c0f1b6a831c399e269772661");
        send(login);
        // Any frames of other types that arrive before the login result are consumed and lost by
        // await.
        uid = ((UserInfo) await(MessageType.LOGIN_RESULT).getData()).getUid();
        return uid;
    }

    public void send(Object dto) {
        // uid is 0 until login sets it, so anything sent before login goes out with uid 0.
        RequestHeader header = new RequestHeader(uid, MessageType.codeOf(dto.getClass()));
        header.setReqId(reqId++);
        channel.writeAndFlush(new RpcRequest(header, dto));
    }

    /** The next frame of this type, skipping others; fails after 10 s. */
    public RpcResponse await(MessageType type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Polling in 50 ms steps rechecks the 10 s deadline even when no frame arrives; a
            // frame of another type is taken off the queue and dropped for good.
            RpcResponse response = received.poll(50, TimeUnit.MILLISECONDS);
            if (response != null && response.getHeader().getCommandId() == type.getCode()) {
                return response;
            }
        }
        // An AssertionError fails the calling test directly instead of returning null.
        throw new AssertionError("no " + type + " frame");
    }

    public void close() {
        channel.close().awaitUninterruptibly();
        group.shutdownGracefully();
    }
}
