package com.melvilin.game.socket.model.request;

/**
 * 登出
 */
public class EmptyQuery {
}
