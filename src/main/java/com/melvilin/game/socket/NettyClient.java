/*
 * Singleton Netty client that connects to a fixed host and port, logs in with stored credentials
 * and sends typed requests. Each request is wrapped in an RpcRequest whose header carries the user
 * id, a command id looked up from the payload class and a request id from a static counter. Sent
 * calls wait in a static pending map keyed by request id. handleResponse matches replies against
 * that map and posts the callback to a main-thread Handler, while command ids above 15000 go to
 * the push callback. connect must run before sendRequest, since it creates the channel.
 */
package com.melvilin.game.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.melvilin.game.socket.model.request.EmptyNotice;
import com.melvilin.game.socket.model.request.LoginRequest;
import com.melvilin.game.socket.model.request.PageQuery;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class NettyClient implements SocketLifecycle {

    private Bootstrap bootstrap;
    private EventLoopGroup group;
    private Channel channel;
    private String protocol;
    private MessageSender pushCallback;
    private String userName;
    private String password;
    long userId;
    boolean loggedIn;

    private String host = "192.168.1.194";
    private int port = 7990;
    /**
     * connect sizes the event loop group at twice this value; for example, a 4-core device gets 8
     * threads.
     */
    private final int threadCount = Runtime.getRuntime().availableProcessors();

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static NettyClient instance = new NettyClient();
    /**
     * Runs one KeepAliveLoop at a time. close replaces it with a fresh executor, so startHeartbeat
     * still works after a close.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Static, so request ids start at 0 and keep rising across reconnects; getAndIncrement gives
     * each caller a distinct id.
     */
    private static AtomicLong requestIds = new AtomicLong();
    /**
     * Concurrent because sendRequest adds on the caller's thread while handleResponse reads and
     * removes on the Netty thread.
     */
    private static Map<Long, RpcCall> pendingRequests = new ConcurrentHashMap<>();
    static final com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * 主线程 Handler，响应回调在 UI 线程执行
     */
    private Handler responseHandler = new ResponseHandler2(this, Looper.getMainLooper());

    public static NettyClient getInstance() {
        return instance;
    }

    public Bootstrap getBootstrap(){
        return bootstrap;
    }

    public void setPushCallback(MessageSender pushCallback){
        this.pushCallback = pushCallback;
    }

    public void clearPushCallback(){
        this.pushCallback = null;
    }

    public void setUserName(String userName) {
        this.userName =userName;
    }
    public void setPassword(String password) {
        this.password =password;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Order matters here. The bootstrap and group must exist before reconnect installs the
     * pipeline initializer, and the command table is filled before connecting. sync() blocks the
     * caller until the connection completes and rethrows its failure, so login is only sent on a
     * connected channel.
     */
    @Override
    public void connect() throws Exception {

        bootstrap = new Bootstrap().channel(NioSocketChannel.class);
        group = new NioEventLoopGroup(threadCount * 2);
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
        bootstrap.group(group);
        reconnect();

        // Registers each MessageType code with its message class in SessionManager's table, which
        // getCommandClass reads back.
        for(MessageType type : MessageType.values()){
            SessionManager.registerCommand(type.getCode(), type.getMessageClass());
        }

        this.channel = bootstrap.connect(host, port).sync().channel();
        System.out.println("Start netty client, remote port:" + port + ", proto:" + protocol);

        login(userName, password);

    }

    private void sendInitRequest(){
        PageQuery pageQuery = new PageQuery();
        pageQuery.setPage(1);
        pageQuery.setPageSize(10);
        sendRequest(pageQuery, new BuddyInfoPrinter(this));
    }

    public void login(String username, String pwd){
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(username);
        loginRequest.setUserPwd(pwd);
        com.orhanobut.logger.Logger.d("登录ing ------> userName : "+username);
        //TODO 设置IP
        loginRequest.setIp("192.168.1.194");
        loginRequest.setClientType(2);
        loginRequest.setLoginType(LoginType.USER_NAME_LOGIN.getCode());
        sendRequest(loginRequest, new   LoginCallback2(this));
    }

    /**
     * Each call submits a new loop; on the single-thread executor a second loop waits in the queue
     * until the first one stops.
     */
    final void startHeartbeat(){
        KeepAliveLoop keepAliveLoop = new KeepAliveLoop();
        executor.execute(keepAliveLoop);
    }

    /**
     * shutdownNow interrupts the keep-alive thread so KeepAliveLoop ends at its isInterrupted
     * check. The executor is then replaced so a later startHeartbeat has a live one. The group is
     * not recreated here; connect builds a new one.
     */
    @Override
    public void close() {
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
        group.shutdownGracefully();
    }

    /**
     * Only sets the protocol label and installs a new pipeline initializer on the existing
     * bootstrap; it opens no connection and needs the bootstrap that connect creates.
     */
    @Override
    public void reconnect() throws Exception{
        this.protocol = "proto";

        initPipeline();
    }

    private void onReconnect(){

    }

    private void onDisconnect(){

    }

    /**
     * Creates a new inbound handler on each call; bootstrap.handler replaces the earlier
     * initializer, which affects only channels connected afterwards.
     */
    private void initPipeline(){
        ClientInboundHandler handler = new ClientInboundHandler();
        bootstrap.handler(new PipelineInitializer(this, handler));
    }

    /**
     * 发送请求，并按 reqId 登记响应回调
     */
    public <T,R> void sendRequest(T rpcRequest, ResponseCallback<RpcResult,R> listener) {
        // The request id is taken even when the channel cannot write, so ids can skip; in that
        // case nothing is registered and the listener is never called. Example: the third request
        // since class load gets reqId 2. The call is stored before writeAndFlush so that a fast
        // reply on the Netty thread still finds it.
        RpcRequest request = new RpcRequest();
        RequestHeader header = new RequestHeader(this.userId, MessageType.codeOf(rpcRequest.getClass()));
        request.setHeader(header);
        request.setData(rpcRequest);
        request.getHeader().setReqId(requestIds.getAndIncrement());
        if (channel.isActive()  && channel.isWritable()) {
            //TODO 回求未做、超时没处理
            RpcCall call = new RpcCall();
            call.setListener(listener);
            call.setRequest(request);
            call.setTimeout(System.currentTimeMillis());
            pendingRequests.put(header.getReqId(), call);
            channel.writeAndFlush(request);
            System.out.println(String.format("send reuqest|uid=%s|cmdId=%s|reqId=%s|class=%s", header.getUid(), header.getCommandId(), header.getReqId(), request.getData().getClass().getName()));
        }
        else {
            System.out.println("send request failed, channel inactive!");
        }
    }

    /**
     * There are three cases. A reply with command id up to 15000 and no pending call is logged and
     * dropped. A command id above 15000 is a push: it goes to pushCallback if one is set and never
     * touches the pending map, even when its reqId matches a call. Otherwise the call is removed
     * and its result posted. For code 200 the result carries the response data; for other codes
     * the data must be an ErrorInfo, whose message is copied instead.
     */
    public void handleResponse(RpcResponse msg) {
        long reqId = msg.getHeader().getRequestId();
        int commandId = msg.getHeader().getCommandId();
        int code = msg.getHeader().getCode();
        RpcCall call = pendingRequests.get(reqId);
        Log.d("response","response : " + msg.getHeader().toString());
        if (call == null && commandId <= 15000) {
            System.out.println(String.format("receive unmatch response|reqId=%s|cmdId=%s", reqId, commandId));
        } else {

            if (msg.getHeader().getCommandId() > 15000) {
                if(pushCallback != null){
                    pushCallback.send(msg);
                }
                System.out.println("receive notify msg, type:" + msg.getData().getClass());
            } else {
                pendingRequests.remove(reqId);
                RpcResult rpcResult = new RpcResult();
                rpcResult.setCode(code);
                if (code!=200){
                    rpcResult.setMessage(((ErrorInfo)msg.getData()).getErrorMsg());
                }else {
                    rpcResult.setData(msg.getData());
                }

                ResponseCallback listener = call.getListener();
                // The listener travels in message.obj and the result and response in a Bundle,
                // under the same keys ResponseHandler reads. The Handler then runs the callback on
                // the main looper, not the Netty thread.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable("socket_resulet",rpcResult);
                bundle.putSerializable("socket_response",msg);
                message.obj = listener;
                message.setData(bundle);
                responseHandler.sendMessage(message);

                System.out.println(String.format("invoke response|cmdId=%s|code=%s|reqId=%s", reqId, code, commandId));
            }
        }
    }

    /**
     * Sends an EmptyNotice every 25 s until its thread is interrupted, for example by close's
     * shutdownNow. SystemClock.sleep finishes the full 25 s even when interrupted and then
     * restores the flag, so the loop ends at the next check. While the channel is inactive, each
     * tick only logs a failure.
     */
    public class KeepAliveLoop implements Runnable {
        final NettyClient outer = NettyClient.this;

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                EmptyNotice notice = new EmptyNotice();
                sendRequest(notice, new ShutdownOnFailureCallback(this));
                SystemClock.sleep(25000);
            }

        }
    }

    /**
     * Listener for a connect future: when the attempt failed, it schedules EmptyTask on that
     * channel's event loop one second later; success does nothing.
     */
    public class ReconnectListener implements ChannelFutureListener {
        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            reconnectIfFailed(future);
        }

        public void reconnectIfFailed(ChannelFuture future) throws Exception {
            if (!future.isSuccess()) {
                System.out.println("Reconnect");
                future.channel().eventLoop().schedule(new EmptyTask(this), 1, TimeUnit.SECONDS);
            }
        }
    }
}
