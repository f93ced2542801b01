/*
 * Serializable chat-style message value object whose fields Gson reads and writes under
 * capitalised JSON keys such as MsgId and From. The plain getters and setters hold no logic.
 * msgType is used as a bit field: isGroupMsg masks it against the GROUP_MSG flag, and toString
 * prints every field.
 */
package com.melvilin.game.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 消息，消息传递内容
 */
public class Message2 implements Serializable {

    /**
     * Fixed so that Java serialization treats instances as compatible across recompiles of this
     * class.
     */
    private static final long serialVersionUID = 3913478739968089133L;

    @SerializedName("MsgId")
    private long msgId;
    @SerializedName("From")
    private long from;
    @SerializedName("To")
    private long to;
    @SerializedName("Text")
    private String text;
    @SerializedName("CreateTime")
    private long createTime;
    /**
     * A new message starts with type 1 unless a setter or deserialized JSON replaces it.
     */
    @SerializedName("MsgType")
    private int msgType = 1;

    public Message2() {

    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * True only when every bit of the GROUP_MSG value is also set in msgType, so other flag bits
     * can be combined with it without changing the result.
     */
    public boolean isGroupMsg() {
        return (msgType & MessageFlag.GROUP_MSG.getValue()) == MessageFlag.GROUP_MSG.getValue();
    }

    @Override
    public String toString() {
        // Prints createTime under the label ts and names the class Message rather than Message2.
        return "Message" +
                "{msgId=" + msgId +
                ", from=" + from +
                ", to=" + to +
                ", text='" + text + '\'' +
                ", msgType=" + msgType +
                ", ts=" + createTime +
                '}';
    }
}
