/*
 * Shared socket settings: a marker byte, idle thresholds in seconds, and timeouts in milliseconds.
 */
package com.melvilin.game.socket;

public class SocketConstants {

    public static final byte SIGN_BYTE = 0x1F;

    public static final int READ_IDLE_SECONDS = 24;

    public static final int WRITE_IDLE_SECONDS = 18;

    /**
     * Equals 300000 ms, or five minutes, the same as RECONNECT_TIMEOUT_MS.
     */
    public static final int CONNECT_TIMEOUT_MS = 5 * 60 * 1000;

    public static final int RECONNECT_TIMEOUT_MS = 5 * 60 * 1000;

}
