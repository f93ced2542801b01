/*
 * Carries one club application entry, with Gson filling name, status and applyId from the keys
 * Name, Status and ApplyId.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

public class ClubApplyItem {
    @SerializedName("Name")
    private String name;
    /**
     * Status and ApplyId are primitives, so an absent key decodes as 0 rather than null.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("ApplyId")
    private long applyId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }
}
