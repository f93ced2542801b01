/*
 * Runnable that keeps a NettyClient.ReconnectListener reference but does nothing when run.
 */
package com.melvilin.game.socket;

class EmptyTask implements Runnable {
    final NettyClient.ReconnectListener socket;

    EmptyTask(NettyClient.ReconnectListener listener) {
        this.socket = listener;
    }

    @Override
    public void run() {
        // intentionally empty

    }
}
