/*
 * Serializable model carrying the Uid of a server notice. A missing Uid key leaves the value at
 * zero.
 */
package com.melvilin.game.socket.session;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerNotice implements Serializable {
    @SerializedName("Uid")
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
