package com.melvilin.game.socket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.melvilin.game.StandIns;
import com.melvilin.game.service.SocketService;
import com.melvilin.stubs.socket.SocketStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.Callable;

/**
 * Shared steps of the socket tests: the stand-ins (StandIns), and the app's own start of its
 * socket through SocketService.
 */
final class SocketTests {

    static SocketStandIn standIn() {
        StandIns.start();
        assertEquals(StandIns.socket.port(), ServerConfig.serverPort);
        return StandIns.socket;
    }

    /** Starts SocketService as the app does; a session left open by an earlier test is logged out first. */
    static ServiceController<SocketService> startService() throws Exception {
        standIn();
        final SocketClient client = SocketClient.getInstance();
        if (client.isOnline()) {
            client.logout();
            StandIns.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return !client.isOnline();
                }
            });
        }
        Intent intent = new Intent("com.melvilin.game.service_socket");
        return Robolectric.buildService(SocketService.class, intent).create().startCommand(0, 1);
    }

    /** Waits until the app's client is logged in as this user; returns the user's id. */
    static long awaitLogin(String userName) throws Exception {
        final SocketStandIn standIn = standIn();
        final long uid = StandIns.api.userId(userName);
        StandIns.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return standIn.isOnline(uid) && SocketClient.getInstance().isOnline();
            }
        });
        return uid;
    }
}
