/*
 * Holds the settings read before creating a club: the level requirement, the gold cost and the
 * badge images on offer, each decoded by Gson.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubCreateConfig {
    /**
     * Both limits are primitive longs, so a payload lacking CreateLevel or CreateGold yields 0
     * here rather than null.
     */
    @SerializedName("CreateLevel")
    private long createLevel; //创建联盟的等级限制
    @SerializedName("CreateGold")
    private long createGold; //创建联盟消耗的金币
    /**
     * Nothing here joins this prefix to the badgeName entries, so callers build any full path
     * themselves.
     */
    @SerializedName("BadgeUrlPrefix")
    private String badgeUrlPrefix;
    @SerializedName("BadgeName")
    private List<String> badgeName;


    public long getCreateLevel() {
        return createLevel;
    }

    public void setCreateLevel(long createLevel) {
        this.createLevel = createLevel;
    }

    public long getCreateGold() {
        return createGold;
    }

    public void setCreateGold(long createGold) {
        this.createGold = createGold;
    }

    public String getBadgeUrlPrefix() {
        return badgeUrlPrefix;
    }

    public void setBadgeUrlPrefix(String badgeUrlPrefix) {
        this.badgeUrlPrefix = badgeUrlPrefix;
    }

    public List<String> getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(List<String> badgeName) {
        this.badgeName = badgeName;
    }
}
