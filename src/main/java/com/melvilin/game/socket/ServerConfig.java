package com.melvilin.game.socket;

/**
 * 远程连接配置
 *
 */
public final class ServerConfig {
    public static final int serverPort = 8080;
    public static final String serverHost = "203.0.113.10";
}
