/*
 * The recipient's uid and the message text, sent as "ToUid" and "Text".
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 私聊消息
 */
public class PrivateMessage {

    @SerializedName("ToUid")
    private long toUid;

    @SerializedName("Text")
    private String text;

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public String getText() {
        return text;
    }

    /**
     * The text is stored as given. Null or empty text is not rejected here.
     */
    public void setText(String text) {
        this.text = text;
    }
}
