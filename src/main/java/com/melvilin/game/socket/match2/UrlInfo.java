/*
 * Gson model holding a single Url string, which stays null when the payload has no Url key.
 */
package com.melvilin.game.socket.match2;

import com.google.gson.annotations.SerializedName;

public class UrlInfo {
    @SerializedName("Url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
