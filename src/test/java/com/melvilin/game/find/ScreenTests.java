package com.melvilin.game.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.PeerClient;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.socket.model.request.ApplyStatus;
import com.melvilin.game.socket.model.request.TextMessage;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.widgets.BadgeView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test support for the Find and Home screens: waiting while the main looper runs, and what a
 * screen shows.
 */
public final class ScreenTests {

    public interface Condition {
        boolean holds();
    }

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 10000) * 100);

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private ScreenTests() {
    }

    /** Starts a screen as the app does; closeScreens() ends it after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /**
     * Ends the screens a test opened, last first, so that none of them goes on listening to the
     * app's socket in the next test.
     */
    public static void closeScreens() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** A user name not used before in this run. */
    public static String newName(String prefix) {
        return prefix + NEXT.incrementAndGet();
    }

    /**
     * Registers the user on the API stand-in and logs it in on the login screen, which starts
     * SocketService as the app does (an earlier session is logged out first, and what the app kept
     * of it in memory is gone, as in a new process); returns the user's id once the socket server
     * has it online.
     */
    public static long logIn(final String userName) throws Exception {
        StandIns.start();
        SessionCache.socketListeners.clear();
        SessionCache.socketMessages.clear();
        SessionCache.socketCallbacks.clear();
        final SocketClient client = SocketClient.getInstance();
        if (client.isOnline()) {
            client.logout();
            await(() -> !client.isOnline());
        }
        final long uid = StandIns.user(userName);
        LoginActivityPersenter login = open(LoginActivityPersenter.class, null);
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(userName);
        ((EditText) login.findViewById(R.id.login_password_edt)).setText("secret1");
        login.findViewById(R.id.login_tologin_btn).performClick();
        await(login::isFinishing);
        Robolectric.buildService(SocketService.class, shadowOf(login).getNextStartedService()).create().startCommand(0, 1);
        await(() -> StandIns.socket.isOnline(uid) && client.isOnline());
        return uid;
    }

    /** A second user, on a connection of its own, that becomes the logged-in user's friend. */
    public static PeerClient friend(String userName, long appUid) throws InterruptedException {
        PeerClient peer = new PeerClient(StandIns.socket.port());
        peer.login(userName);
        final AtomicReference<BuddyApplyNotice> notice = new AtomicReference<>();
        SocketListener listener = response -> {
            if (response.getData() instanceof BuddyApplyNotice) {
                notice.set((BuddyApplyNotice) response.getData());
            }
        };
        SocketClient.getInstance().getPushHandler().addListener(listener);
        TextMessage apply = new TextMessage();
        apply.setTargetUid(appUid);
        peer.send(apply);
        await(() -> notice.get() != null);
        SocketClient.getInstance().getPushHandler().removeListener(listener);
        ApplyStatus accept = new ApplyStatus();
        accept.setApplyId(notice.get().getApplyId());
        accept.setStatus(1);
        SocketClient.getInstance().request(accept, (result, response) -> {
        });
        await(() -> StandIns.socket.areFriends(appUid, peer.uid));
        return peer;
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; fails after 10 s.
     */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under the view, after a layout pass on a phone screen. */
    public static String shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return texts(view);
    }

    /** The badge the app hangs beside a view. */
    public static View badgeOf(View view) {
        ViewGroup box = (ViewGroup) view.getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView) {
                return box.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }

    /** The row of a list that shows this name. */
    public static View rowOf(View list, String name) {
        shown(list);
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(name + "|")) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The texts of the visible text views under the view, as last laid out. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
