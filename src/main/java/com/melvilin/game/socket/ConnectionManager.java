/*
 * Retries the connection on one background thread until SocketClient reports it is online.
 * connect() queues ReconnectLoop only while the executor is not terminated and the network is
 * available. Each pass builds a new Bootstrap on the shared NIO group, prints any failure and then
 * sleeps for a growing delay.
 */
package com.melvilin.game.socket;

import android.os.SystemClock;

import com.melvilin.game.MelviLinApplication;
import com.melvilin.game.util.NetworkUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConnectionManager implements Connector {
    public static ConnectionManager INSTANCE = new ConnectionManager();
    private EventLoopGroup eventLoopGroup = new NioEventLoopGroup();
    private int retryCount = 0;
    /**
     * With a single thread, loops queued by repeated connect() calls run one after another, and a
     * later loop exits at once if the client is already online.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private ReconnectLoop reconnectLoop;
    private long reconnectDelay;


    private ConnectionManager() {
        reconnectLoop = new ReconnectLoop();
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void connect() {
        if (executor.isTerminated()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(MelviLinApplication.getInstance())) {
            return;
        }

        executor.execute(reconnectLoop);
    }

    private class ReconnectLoop implements Runnable {
        @Override
        public void run() {
            while (!SocketClient.getInstance().isOnline()) {
                try {
                    SocketClient.getInstance().createBootstrap(new Bootstrap(), eventLoopGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SystemClock.sleep(reconnectDelay);
                // Starting from 0 with retryCount 0, the sleeps run 0, 0, 10 s, 30 s, 60 s.
                // Neither field is reset in this class, so a later loop resumes the longer delay.
                reconnectDelay += retryCount * 10 * 1000;
                retryCount++;
            }
        }
    }
}
