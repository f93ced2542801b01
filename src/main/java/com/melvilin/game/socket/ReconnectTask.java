/*
 * Runnable that ClientHandler schedules after a channel drops: it asks the client to build a new
 * Bootstrap on the same event loop and connect. Any exception is caught and printed, so the
 * scheduled task never throws.
 */
package com.melvilin.game.socket;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoop;

class ReconnectTask implements Runnable {
    final ClientHandler handler;
    final EventLoop eventLoop;

    ReconnectTask(ClientHandler handler, EventLoop eventLoop) {
        this.handler = handler;
        this.eventLoop = eventLoop;
    }

    @Override
    public void run() {
        try {
            handler.client.createBootstrap(new Bootstrap(), eventLoop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
