package com.melvilin.game.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.stubs.socket.SocketStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleepClock.class)
public class SocketServiceTest {

    @Test
    public void savedLoginConnectsLogsInKeepsHeartbeatAndLogsOutWhenStopped() {
        final SocketStandIn standIn = SocketTests.standIn();
        ServiceController<SocketService> service = SocketTests.startApp("dora");
        final long uid = SocketTests.awaitLogin("dora");
        SocketTests.await(new SocketTests.Condition() {
            public boolean holds() {
                return standIn.heartbeats(uid) > 0;
            }
        });
        assertEquals(String.valueOf(uid), UserPrefs.getChatUid());

        service.destroy();
        SocketTests.await(new SocketTests.Condition() {
            public boolean holds() {
                return !standIn.isOnline(uid) && !SocketClient.getInstance().isOnline();
            }
        });
        assertFalse(SocketClient.getInstance().isOnline());
    }
}
