/*
 * A single flag, GROUP_MSG, whose wire value is 2 and is read through getValue.
 */
package com.melvilin.game.socket;

/**
 * 消息类型的标志位
 */
public enum MessageFlag {
    GROUP_MSG(2);

    private int value;

    MessageFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
