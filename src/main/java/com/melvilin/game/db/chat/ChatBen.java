/*
 * Holds one stored chat message as a plain bean that ChatBenDao maps field by field onto the
 * CHAT_BEN table. Its id stays null until an insert, when the DAO writes the new row id back into
 * it.
 */
package com.melvilin.game.db.chat;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One chat message kept on the device. fromUid holds the buddy's uid for sent and received
 * messages alike; status 0 is an own message, 1 a friend's.
 */
@Entity
public class ChatBen {

    /**
     * Null marks an unsaved message. The DAO then leaves the key unbound, and the table assigns
     * the next AUTOINCREMENT value.
     */
    @Id(autoincrement = true)
    private Long id;
    private long fromUid;
    private long toUid;
    private long ts;
    /**
     * The only field that may be null; it maps to MESSAGE, the one column without NOT NULL.
     */
    private String message;
    private int status;
    private int userIconId;
    private int msgType;

    /**
     * Lets code build an empty bean and fill it through the setters.
     */
    public ChatBen() {
    }

    /**
     * The argument order matches the order readEntity reads the columns in, from _id at offset 0
     * to MSG_TYPE at offset 7.
     */
    public ChatBen(Long id, long fromUid, long toUid, long ts, String message, int status, int userIconId, int msgType) {
        this.id = id;
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.ts = ts;
        this.message = message;
        this.status = status;
        this.userIconId = userIconId;
        this.msgType = msgType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserIconId() {
        return userIconId;
    }

    public void setUserIconId(int userIconId) {
        this.userIconId = userIconId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        return "ChatBen{id=" + id + ", fromUid=" + fromUid + ", toUid=" + toUid + ", ts=" + ts
                + ", message='" + message + "', status=" + status + ", userIconId=" + userIconId
                + ", msgType=" + msgType + '}';
    }
}
