/*
 * The body holds a list of application ids, serialized under "ApplyIds".
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 批量拒绝好友申请
 */
public class ApplyIdsRequest {

    @SerializedName("ApplyIds")
    private List<Long> applyIds;

    public List<Long> getApplyIds() {
        return applyIds;
    }

    /**
     * The list reference is stored as given, and a null list is allowed.
     */
    public void setApplyIds(List<Long> applyIds) {
        this.applyIds = applyIds;
    }
}
