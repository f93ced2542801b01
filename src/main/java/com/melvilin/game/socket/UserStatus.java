/*
 * Lists user presence states, each with a numeric code and a Chinese display label. Enum constants
 * are singletons, so setCode and setLabel change what every holder of that constant sees.
 */
package com.melvilin.game.socket;

/**
 * 用户状态，包含上下线状态，游戏内，闲置？，移开？等
 */
public enum UserStatus {
    ONLINE(0, "空闲"),
    PLAYING(1, "游戏中"),
    BUSY(2, "忙碌中"),
    LEAVE(3, "离开"),
    MATCHING(4, "匹配中"),
    OFF_LINE(5, "离线");


    private int code;
    private String label;

    UserStatus(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
