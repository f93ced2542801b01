package com.melvilin.game.socket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.Md5Util;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.stubs.socket.SocketStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * Shared steps of the socket tests: the stand-in (started once, the settings pointed at it before
 * the app reads them), the app's own start of its socket, and waiting while the main looper runs.
 */
final class SocketTests {
    private static SocketStandIn standIn;

    interface Condition {
        boolean holds();
    }

    static SocketStandIn standIn() {
        if (standIn == null) {
            standIn = SocketStandIn.start(0);
            System.setProperty("melvilin.socket.host", "127.0.0.1");
            System.setProperty("melvilin.socket.port", String.valueOf(standIn.port()));
        }
        assertEquals(standIn.port(), ServerConfig.serverPort);
        return standIn;
    }

    /**
     * Saves the login data as the login screen does and starts SocketService as the app does; a
     * session still open from an earlier test is logged out first.
     */
    static ServiceController<SocketService> startApp(String userName) {
        standIn();
        final SocketClient client = SocketClient.getInstance();
        if (client.isOnline()) {
            client.logout();
            await(new Condition() {
                public boolean holds() {
                    return !client.isOnline();
                }
            });
        }
        UserPrefs.setUsername(userName);
        UserPrefs.setPassword(Md5Util.md5(userName));
        Intent intent = new Intent("com.melvilin.game.service_socket");
        return Robolectric.buildService(SocketService.class, intent).create().startCommand(0, 1);
    }

    /** Waits until the app's client is logged in as this user; returns the user's id. */
    static long awaitLogin(final String userName) {
        await(new Condition() {
            public boolean holds() {
                return standIn.isOnline(standIn.uidOf(userName)) && SocketClient.getInstance().isOnline();
            }
        });
        return standIn.uidOf(userName);
    }

    static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
