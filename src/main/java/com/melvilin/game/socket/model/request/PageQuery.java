/*
 * Sends Page and PageSize. Both are set-only and default to 0.
 */
package com.melvilin.game.socket.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 分页拉取好友列表
 */
public class PageQuery {

    @SerializedName("Page")
    private int page;

    @SerializedName("PageSize")
    private int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
