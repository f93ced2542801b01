/*
 * One chat message with sender and receiver ids, an icon id, a status, a message id, a type and a
 * ts.
 */
package com.melvilin.game.http.model;

import com.melvilin.lib_mvp_base.bean.BaseBean;

public class ChatBean implements BaseBean {


    public String message;
    public long fromUid;
    public long toUid;

    public int userIconId;
    public int status;

    public long msgId;

    /**
     * Starts at 1 on each new instance rather than 0.
     */
    public int msgType = 1;

    public long ts;

    /**
     * Leaves out userIconId; every other field appears in declaration order.
     */
    @Override
    public String toString() {
        return "ChatBean{" +
                "message='" + message + '\'' +
                ", fromUid=" + fromUid +
                ", toUid=" + toUid +
                ", status=" + status +
                ", msgId=" + msgId +
                ", msgType=" + msgType +
                ", ts=" + ts +
                '}';
    }
}
