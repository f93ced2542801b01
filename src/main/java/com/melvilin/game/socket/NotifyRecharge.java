/*
 * The uid and diamond count that Gson reads from the "Uid" and "Diamond" keys. Both are longs and
 * default to 0 when missing.
 */
package com.melvilin.game.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推送：充值成功后的钻石数
 */
public class NotifyRecharge implements Serializable {

    @SerializedName("Uid")
    public long uid;
    @SerializedName("Diamond")
    public long diamond;

    @Override
    public String toString() {
        return "NotifyRecharge{uid=" + uid + ", diamond=" + diamond + '}';
    }
}
