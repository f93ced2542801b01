/*
 * Task scheduled by ReconnectListener that asks the listener's SocketClient to build a new
 * Bootstrap on the same event loop. Any exception is printed, so the scheduled run ends normally.
 */
package com.melvilin.game.socket;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoop;

class ReconnectTask2 implements Runnable {

    final ReconnectListener owner;
    final EventLoop loop;

    ReconnectTask2(ReconnectListener listener, EventLoop eventLoop) {
        this.owner = listener;
        this.loop = eventLoop;
    }

    @Override
    public void run() {
        try {
            owner.client.createBootstrap(new Bootstrap(), loop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
