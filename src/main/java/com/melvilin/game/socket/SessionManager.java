/*
 * Static registry of sessions keyed by user id, with a reverse map from remote address to uid so a
 * channel can be traced back to its user, plus a table from command id to message class. register
 * replaces any earlier session for the same uid. logout, removeSession, removeByChannel and the
 * 10-second SessionCleaner sweep take sessions out and close their channels. replyTo and
 * pushToUser write RpcResponse frames with code 200 and a command id taken from the payload's
 * class.
 */
package com.melvilin.game.socket;

import com.melvilin.game.socket.user.response.UserStatusResponse;
import io.netty.channel.Channel;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SessionManager {

    /**
     * Package-visible so SessionCleaner can iterate and remove entries directly.
     */
    static Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private static Map<String, Long> addressToUid = new ConcurrentHashMap<>();
    /**
     * Filled by registerCommand and read by getCommandClass; the clients fill it again with the
     * same pairs on each connect, and a repeated code keeps the last class.
     */
    private static Map<Integer, Class> cmdClasses = new HashMap<>();
    private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final String statusKeyPrefix = "u_sts:";
    static {

        // Runs at class load: the first sweep comes 10 s after SessionManager is first used, then
        // every 10 s on the scheduler's single thread.
        scheduler.scheduleAtFixedRate(new SessionCleaner(), 10, 10, TimeUnit.SECONDS);
    }

    public static void setStatus(long uid, int status){
        Session session = sessions.get(uid);
        if (session != null){
            broadcastStatus(session, status);
        }
    }

    /**
     * Stores the new status, then goes to each friend only if the status changed or the new one is
     * ONLINE. Example: LEAVE to LEAVE reaches nobody, while ONLINE to ONLINE reaches every friend
     * again.
     */
    private static void broadcastStatus(Session session, int status) {

        int oldStatus = session.getStatus();
        session.setStatus(status);

        Set<Long> friends = session.getFriends();
        UserStatusResponse response = new UserStatusResponse();
        response.setStatus(status);
        response.setUid(session.getUid());
        if(oldStatus != status || status == UserStatus.ONLINE.getCode()){
            for(Long friendUid : friends){
                notifyUser(friendUid, response);
            }
        }
    }

    public static void logout(long uid) {

        Session session = sessions.get(uid);
        if(session != null){
            logoutSession(session);
        }
    }

    /**
     * Does not remove the uid from sessions itself: SessionCleaner removes it beforehand, and
     * removeByChannel calls removeSession afterwards. Exceptions while notifying friends are
     * swallowed after the channel has already been closed and its address mapping dropped.
     */
    public static void logoutSession(Session session){
        Long minutes = (System.currentTimeMillis() - session.getConnectTime()) / 60000l;
        session.closeChannel();
        addressToUid.remove(addressOf(session.getChannel()));

        try{
            UserStatusResponse response = new UserStatusResponse();
            response.setStatus(UserStatus.OFF_LINE.getCode());
            response.setUid(session.getUid());
            for(Long friend : session.getFriends()){
                notifyUser(friend, response);
            }

            onSessionRemoved();

        }
        catch (Exception ex){

        }
    }

    public static void onSessionAdded(){

    }

    public static void onSessionRemoved(){

    }

    /**
     * Builds a fresh ONLINE session with every timestamp set to now, so it is neither expired nor
     * idle. Any existing session for the uid is taken out first, and its address mapping dropped.
     * Its channel is disconnected and closed, blocking until each step completes, so a user holds
     * one session at a time.
     */
    public static void register(long uid, Channel channel) {
        Session session = new Session();
        long now = System.currentTimeMillis();
        session.setUid(uid);
        session.setLastHeartbeat(now);
        session.setLastRequest(now);
        session.setStatus(UserStatus.ONLINE.getCode());
        session.setChannel(channel);
        session.setConnectTime(now);

        Session oldSession = sessions.get(uid);
        if(oldSession != null){
            sessions.remove(uid);
            addressToUid.remove(addressOf(oldSession.getChannel()));
            oldSession.getChannel().disconnect().awaitUninterruptibly();
            oldSession.getChannel().close().awaitUninterruptibly();
            onSessionRemoved();
        }

        sessions.put(uid, session);
        addressToUid.put(addressOf(channel), uid);
    }

    public static Session getSession(long uid){
        return sessions.get(uid);
    }

    /**
     * Does nothing when the uid has no session. The channel is closed only if the heartbeat has
     * expired; otherwise it is only disconnected.
     */
    public static void removeSession(Long uid) {

        Session session = sessions.remove(uid);
        if(session != null){
            addressToUid.remove(addressOf(session.getChannel()));
            if(session.isHeartbeatExpired()){
                session.closeChannel();
            }
            session.getChannel().disconnect();
        }
    }

    public static Channel getChannel(Long uid) {
        Session session = sessions.get(uid);
        if(session != null){
            return session.getChannel();
        }
        else{
            return null;
        }
    }

    public static Long getUidByAddress(String address){
        return addressToUid.get(address);
    }

    /**
     * Finds the uid by the channel's remote address. logout notifies friends and closes the
     * channel, then removeSession drops the session from both maps. Exceptions are swallowed, and
     * a null or unregistered channel is ignored.
     */
    public static void removeByChannel(Channel channel){
        if(channel != null){
            Long uid = getUidByAddress(addressOf(channel));
            if(uid != null){
                try{
                    logout(uid);
                    removeSession(uid);
                }
                catch (Exception ex){

                }
            }
        }
    }

    /**
     * Key format is host:port; getHostName may do a reverse DNS lookup, and the cast requires an
     * InetSocketAddress remote address.
     */
    public static String addressOf(Channel channel){
        InetSocketAddress address = (InetSocketAddress)channel.remoteAddress();
        return address.getHostName() + ":" + address.getPort();
    }

    public static void registerCommand(int cmdId, Class cls){
        cmdClasses.put(cmdId, cls);
    }

    public static void touch(long uid){
        Session session = sessions.get(uid);
        if(session != null){
            session.refreshHeartbeat();
        }
    }

    /**
     * Refreshes the idle timestamp and, if the user was LEAVE, switches the status back to ONLINE
     * through broadcastStatus.
     */
    public static void markActive(long uid){
        Session session = sessions.get(uid);
        if(session != null){
            session.setLastRequest(System.currentTimeMillis());
            if(session.getStatus() == UserStatus.LEAVE.getCode()){
                broadcastStatus(session, UserStatus.ONLINE.getCode());
            }
        }
    }

    public static Class getCommandClass(int commandId){
        return cmdClasses.get(commandId);
    }

    /**
     * Expects a Message2 and routes it to the uid from getTo. A non-group message is recorded in
     * the recipient's session, keyed by message id, only after a write has been attempted on an
     * active, writable channel.
     */
    public static void replyTo(Object message){
        Message2 m = (Message2)message;
        Channel channel = getChannel(m.getTo());
        ResponseHeader header = new ResponseHeader();
        header.setCode(200);
        header.setCommandId(MessageType.codeOf(message.getClass()));
        RpcResponse response = new RpcResponse(header, message);

        if(channel != null && channel.isActive() && channel.isWritable()){
            channel.writeAndFlush(response);

            Session sessionTo = SessionManager.getSession(m.getTo());
            if(sessionTo != null && !m.isGroupMsg()){
                sessionTo.addMessage(m);
            }
        }
        else{
            if(!m.isGroupMsg()){

            }
        }
    }

    public static void notifyUser(long userId, Object obj){

    }

    /**
     * Uses the same framing as replyTo but records nothing; the object is not sent when the user
     * has no session or the channel is inactive or not writable.
     */
    public static void pushToUser(long userId, Object obj){
        Channel channel = getChannel(userId);
        ResponseHeader header = new ResponseHeader();
        header.setCode(200);
        header.setCommandId(MessageType.codeOf(obj.getClass()));
        RpcResponse response = new RpcResponse(header, obj);

        if(channel != null && channel.isActive() && channel.isWritable()){
            channel.writeAndFlush(response);
        }
    }

    public static Map<Long, Session> getSessions() {
        return sessions;
    }

    /**
     * Replaces the map that SessionCleaner iterates, since it reads the static field on every run.
     */
    public static void setSessions(Map<Long, Session> sessions) {
        SessionManager.sessions = sessions;
    }
}
