package com.melvilin.game.socket;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.melvilin.game.StandIns;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.stubs.socket.SocketStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class SocketServiceTest {

    @Test
    public void savedLoginConnectsLogsInKeepsHeartbeatAndLogsOutWhenStopped() throws Exception {
        final SocketStandIn standIn = SocketTests.standIn();
        JsonObject user = StandIns.signIn();
        ServiceController<SocketService> service = SocketTests.startService();
        final long uid = SocketTests.awaitLogin(user.get("userName").getAsString());
        StandIns.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // One heartbeat is enough; RealSleepClock makes the app's wait between beats take
                // real time.
                return standIn.heartbeats(uid) > 0;
            }
        });
        assertEquals(String.valueOf(uid), UserPrefs.getChatUid());

        // Destroying the service is what must lead to the logout awaited below.
        service.destroy();
        StandIns.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !standIn.isOnline(uid) && !SocketClient.getInstance().isOnline();
            }
        });
    }
}
