/*
 * Singleton client the app uses to open the socket, log in, send typed requests and route replies.
 * createBootstrap connects to the ServerConfig address and logs in, and LoginCallback then starts
 * the heartbeat loop. ClientHandler passes each inbound RpcResponse to send. send either posts the
 * matching pending call's callback to the main thread or, for command ids above 15000, dispatches
 * the message to the listener registry. The online and closing flags, shared with the callbacks
 * and ClientHandler, decide whether heartbeats keep running and whether a failed send or dropped
 * channel leads to reconnection.
 */
package com.melvilin.game.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.melvilin.game.socket.model.request.EmptyNotice;
import com.melvilin.game.socket.model.request.EmptyQuery;
import com.melvilin.game.socket.model.request.LoginRequest;
import com.melvilin.game.socket.listener.ListenerRegistryImpl;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class SocketClient implements SocketClient2 {
    private static SocketClient instance = new SocketClient();
    private static AtomicLong requestIds = new AtomicLong();
    Channel channel;
    /**
     * Sent in every request header and stays 0 until LoginCallback stores the uid from a
     * successful login, so the login request itself carries 0.
     */
    long userId;
    /**
     * 是否正在主动关闭连接，关闭期间请求失败不自动重连
     */
    public boolean closing;
    /**
     * Request id of the most recent response that send handled.
     */
    long lastRequestId;
    private  String userName;
    private  String password;
    /**
     * volatile because callbacks and request paths write it on other threads while HeartbeatLoop
     * reads it as its loop condition.
     */
    volatile boolean online = false;
    /**
     * Concurrent because request adds on the caller's thread, send reads on the Netty thread and
     * ResponseHandler removes on the main thread.
     */
    Map<Long, RpcCall> pendingRequests = new ConcurrentHashMap<>();
    public ListenerRegistryImpl getPushHandler() {
        return pushHandler;
    }

    private Handler responseHandler = new ResponseHandler(this, Looper.getMainLooper());
    ConnectionManager reconnectPolicy = ConnectionManager.getInstance();
    EventLoopGroup eventLoopGroup = new NioEventLoopGroup();
    private ChannelFuture connectFuture;
    /**
     * Both HeartbeatCallback and CloseCallback shut this down, so startHeartbeat replaces it when
     * needed.
     */
    ExecutorService heartbeatExecutor = Executors.newSingleThreadExecutor();
    static final com.google.gson.Gson gson = new com.google.gson.Gson();
    private ListenerRegistryImpl pushHandler = new ListenerRegistryImpl();
    public void setUserName(String userName) {
        this.userName =userName;
    }
    public void setPassword(String password) {
        this.password =password;
    }
    public void setOnline(boolean online) {
        this.online = online;
    }
    public boolean isOnline() {
        return online;
    }

    /**
     * closing is set before sending, so if the channel is already inactive, request does not start
     * a reconnect and ClientHandler schedules none. The actual teardown happens in CloseCallback
     * once the server replies.
     */
    public void logout(){
        EmptyQuery emptyQuery = new EmptyQuery();
        closing = true;
        request(emptyQuery,new CloseCallback(this));
    }
    /**
     * instance is assigned at class load, so the null branch is not taken and every call returns
     * the same object.
     */
    public static SocketClient getInstance() {
        return  instance == null? new SocketClient() : instance;
    }

    /**
     * Returns null at once when already online. Under the class lock it checks online again, so
     * two concurrent callers connect only once; the second skips connecting but still sends login.
     * sync() blocks until the connection succeeds or rethrows its failure, so the retry count,
     * online and closing are reset only after a real connection. The listener is added to an
     * already completed future, so Netty notifies it immediately.
     */
    @Override
    public Bootstrap createBootstrap(Bootstrap b, EventLoopGroup g) throws Exception {
        if (online) return null;
        synchronized (SocketClient.class) {
            if (b != null&&!online) {
                ClientHandler handler = new ClientHandler(this);
                b.group(g);
                b.channel(NioSocketChannel.class);
                b.option(ChannelOption.SO_KEEPALIVE, true);
                initPipeline(b, handler);
                for (MessageType type : MessageType.values()) {
                    SessionManager.registerCommand(type.getCode(), type.getMessageClass());
                }
                b.remoteAddress(ServerConfig.serverHost, ServerConfig.serverPort);
                connectFuture = b.connect();
                channel =  connectFuture.sync().channel();
                reconnectPolicy.setRetryCount(0);
                online = true;
                closing = false;
                connectFuture.addListener(new ReconnectListener(this));
            }
            login(userName,password);
            return b;
        }
    }

    private  void initPipeline(Bootstrap b, ClientHandler handler){
        b.handler(new PipelineInit(this, handler));
    }

    /**
     * Always uses a fresh Bootstrap on the shared event loop group; createBootstrap returns
     * without connecting while online is true.
     */
    public void reconnect() throws Exception {
        Bootstrap b = new Bootstrap();
        createBootstrap(b, eventLoopGroup);
    }
    /**
     * Needs the channel from createBootstrap. When the channel is active and writable, the call is
     * registered and the request sent. Otherwise the client is marked offline, reconnection is
     * requested unless closing is set, and the request is dropped without calling its listener.
     * Example: a heartbeat on a dead channel clears online, which also ends HeartbeatLoop.
     */
    @Override
    public <T, R> void request(T data, ResponseCallback<RpcResult, R> listener) {

        RpcRequest rpcRequest = new RpcRequest();
        RequestHeader header = new RequestHeader(this.userId, MessageType.codeOf(data.getClass()));
        rpcRequest.setHeader(header);
        rpcRequest.setData(data);
        rpcRequest.getHeader().setReqId(requestIds.getAndIncrement());
        if (channel.isActive()  && channel.isWritable()) {
            online = true;
            //TODO 回求未做、超时没处理

            RpcCall call = new RpcCall();
            call.setListener(listener);
            call.setRequest(rpcRequest);
            call.setTimeout(System.currentTimeMillis());
            // 先登记再发送，回包可能比 put 先到
            pendingRequests.put(header.getReqId(), call);
            channel.writeAndFlush(rpcRequest);
            System.out.println(String.format("send reuqest|uid=%s|cmdId=%s|reqId=%s|class=%s", header.getUid(), header.getCommandId(), header.getReqId(), rpcRequest.getData().getClass().getName()));
        }
        else {
            online = false;
            if (!closing)
            reconnectPolicy.connect();
            System.out.println("send request failed, channel inactive!");
        }
    }
    /**
     * Recreates the executor if a failed heartbeat or a logout shut it down; otherwise a
     * still-running loop makes the new one wait in the queue.
     */
    final void startHeartbeat() {
        HeartbeatLoop heartbeat = new HeartbeatLoop();
        if (heartbeatExecutor.isShutdown())
            heartbeatExecutor = Executors.newSingleThreadExecutor();
        heartbeatExecutor.execute(heartbeat);
    }

    /**
     * Runs on the Netty thread for each response. Others become an RpcResult with the data on code
     * 200 or the ErrorInfo message otherwise. Example: reqId 5 with code 500 yields code 500, that
     * message and no data. The result is posted only when a pending call matches, and
     * ResponseHandler later removes the entry.
     */
    @Override
    public void send(RpcResponse msg) {
        lastRequestId = (msg.getHeader().getRequestId());
        int commandId = msg.getHeader().getCommandId();
        int code = msg.getHeader().getCode();
        RpcCall call = pendingRequests.get(lastRequestId);
        Log.d("response","response : " + msg.getHeader().toString());
        if (msg.getHeader().getCommandId() > 15000) {
            //推送消息
            pushHandler.dispatch(msg);
            System.out.println("receive notify msg, type:" + msg.getData().getClass());
        } else {
            RpcResult rpcResult = new RpcResult();
            rpcResult.setCode(code);
            if (code!=200){
                rpcResult.setMessage(((ErrorInfo)msg.getData()).getErrorMsg());
            }else {
                rpcResult.setData(msg.getData());
            }
            if (call != null) {
                ResponseCallback listener = call.getListener();
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putSerializable("socket_resulet", rpcResult);
                bundle.putSerializable("socket_response", msg);
                message.obj = listener;
                message.setData(bundle);
                responseHandler.sendMessage(message);
            }

            System.out.println(String.format("invoke response|cmdId=%s|code=%s|reqId=%s", lastRequestId, code, commandId));
        }

    }

    /**
     * Returns without sending anything when either credential is empty.
     */
    public void login(String username, String pwd) {
        if (username.length()== 0 || pwd.length() == 0){
           return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(username);
        loginRequest.setUserPwd(pwd);
        com.orhanobut.logger.Logger.d("登录ing ------> userName : "+username);
        loginRequest.setIp("192.168.1.194");
        loginRequest.setClientType(2);
        loginRequest.setLoginType(LoginType.USER_NAME_LOGIN.getCode());
        request(loginRequest, new LoginCallback(this));
    }

    /**
     * Sends an EmptyNotice every 25 s while online is true. The flag is checked only between
     * sleeps, so after the client goes offline the thread ends once its current sleep finishes.
     */
    public class HeartbeatLoop implements Runnable {
        /**
         * Gives HeartbeatCallback access to the outer client's flags, executor and reconnect
         * policy.
         */
        SocketClient getClient() {
            return SocketClient.this;
        }

        @Override
        public void run() {
            while (online) {
                EmptyNotice notice = new EmptyNotice();
                request(notice, new HeartbeatCallback(this));
                SystemClock.sleep(25000);
            }

        }
    }
}
