/*
 * Per-user connection record held by SessionManager. It stores the channel, timestamps for
 * connect, last heartbeat and last request, a status code, messages keyed by message id, and
 * friend uids. Timestamps are epoch milliseconds and feed the five-minute expiry check that
 * SessionCleaner runs.
 */
package com.melvilin.game.socket;

import io.netty.channel.Channel;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Session {

    private long uid;
    private Channel channel;
    private long lastHeartbeat;
    private long lastRequest;
    private long connectTime;
    private int status;
    /**
     * Keyed by message id, so adding a message with a repeated id replaces the earlier entry.
     */
    private ConcurrentHashMap<Long, Message2> messages = new ConcurrentHashMap<>();
    /**
     * A HashSet, so adding the same uid twice keeps a single entry.
     */
    private Set<Long> friends = new HashSet<>();

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public long getLastHeartbeat() {
        return lastHeartbeat;
    }

    public void setLastHeartbeat(long lastHeartbeat) {
        this.lastHeartbeat = lastHeartbeat;
    }

    public long getLastRequest() {
        return lastRequest;
    }

    public void setLastRequest(long lastRequest) {
        this.lastRequest = lastRequest;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public Map<Long, Message2> getMessages() {
        return messages;
    }

    public Set<Long> getFriends() { return friends;  }

    public void setFriends(Set<Long> friends) {
        this.friends = friends;
    }

    public void setMessages(ConcurrentHashMap<Long, Message2> messages) {
        this.messages = messages;
    }

    // 超过 5 分钟没有心跳视为过期
    public boolean isHeartbeatExpired(){
        // Example: with the last heartbeat at t, a check at t + 300001 ms returns true, while
        // exactly 300000 ms returns false because the test is strictly greater. A session whose
        // heartbeat was never set holds 0 and counts as expired at once.
        return System.currentTimeMillis() - lastHeartbeat > 300000L;
    }

    // 超过 5 分钟没有请求视为空闲
    public boolean isIdle(){
        // Same strict five-minute rule as the heartbeat check, measured from lastRequest, which
        // SessionManager.markActive refreshes.
        return System.currentTimeMillis() - lastRequest > 300000L;
    }

    /**
     * Needs a channel to have been set; it disconnects first, then closes.
     */
    public void closeChannel(){
        channel.disconnect();
        channel.close();
    }

    /**
     * Reached through SessionManager.touch and restarts the five-minute expiry window.
     */
    public void refreshHeartbeat(){
        this.lastHeartbeat = System.currentTimeMillis();
    }

    public void addMessage(Message2 message){
        this.messages.put(message.getMsgId(), message);
    }

    public void removeMessage(long uuid){
        this.messages.remove(uuid);
    }

    public void addFriend(long uid){
        friends.add(uid);
    }

    public void removeFriend(long uid){
        friends.remove(uid);
    }
}
