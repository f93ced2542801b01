/*
 * Wraps the buddy list reply; the getter returns the decoded list itself, or null when the
 * BuddyInfos key is absent.
 */
package com.melvilin.game.socket.user.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 好友列表回包
 */
public class BuddyInfoList implements Serializable {

    @SerializedName("BuddyInfos")
    private List<BuddyInfo> buddyInfos;

    public List<BuddyInfo> getBuddyInfos() {
        return buddyInfos;
    }
}
