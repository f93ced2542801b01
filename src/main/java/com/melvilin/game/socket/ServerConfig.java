/*
 * Reads the server host and port once at class load; a missing or non-numeric port property gives
 * 8080.
 */
package com.melvilin.game.socket;

/**
 * 远程连接配置；系统属性 melvilin.socket.host / melvilin.socket.port 可改
 *
 */
public final class ServerConfig {
    public static final int serverPort = Integer.getInteger("melvilin.socket.port", 8080);
    public static final String serverHost = System.getProperty("melvilin.socket.host", "203.0.113.10");
}
