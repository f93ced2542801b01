package com.melvilin.game.socket.model.request;

/**
 * 心跳
 */
public class EmptyNotice {
}
