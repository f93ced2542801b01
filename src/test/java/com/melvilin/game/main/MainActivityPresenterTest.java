/*
 * Tests the main screen that hosts the home and mine tabs. startMain opens it with the m_t_c extra
 * set to m_t_t_h and records every screen, so tearDown can pause, stop and destroy it. setUp
 * clears the saved user and marks the daily sign-in as shown, so each test starts as a guest
 * unless it calls StandIns.signIn. The tests drive tab clicks, connectivity broadcasts, socket
 * pushes, the share and update dialogs, the guide and the back key. They check results in views,
 * UserPrefs, SessionCache and the server answers read through ApiCalls. Two helpers reach into
 * Robolectric's receiver list and into StandIns.api by reflection.
 */
package com.melvilin.game.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;
import com.melvilin.game.home.HomeFragmentPresenter;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.WealthChange;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ProgressPromptDialog;
import com.melvilin.game.widgets.dialog.ShareDialog;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPresenterTest {

    @Before
    public void setUp() {
        StandIns.start();
        // A guest: the saved token is cached in a static field, so earlier tests' logins stay otherwise.
        UserPrefs.clear();
        // The daily sign-in counts as handled in this run: no reward dialogs, no request left in flight.
        SigninManager.shown = true;
    }

    /**
     * Controllers of every main screen this test built. JUnit makes a new test instance for each
     * test method, so the list starts empty every time.
     */
    private final List<ActivityController<MainActivityPresenter>> opened = new ArrayList<>();

    /**
     * Records the controller for tearDown and returns it, so startMain can chain the call.
     */
    private ActivityController<MainActivityPresenter> opened(ActivityController<MainActivityPresenter> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens, so that their socket listeners hear no later test's pushes. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivityPresenter> screen : opened) {
            // Runs pause and stop before destroy, the order Android would use when leaving a
            // screen.
            screen.pause().stop().destroy();
        }
    }

    private MainActivityPresenter startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityPresenter.class)
                .putExtra("m_t_c", "m_t_t_h");
        // Robolectric's setup runs create, start, resume and makes the activity visible before it
        // is returned.
        return opened(Robolectric.buildActivity(MainActivityPresenter.class, intent).setup()).get();
    }

    @Test
    public void opensOnHomeTabAndSwitchesToTheMinePanel() {
        MainActivityPresenter main = startMain();
        FragmentManager manager = main.getSupportFragmentManager();
        // With m_t_t_h as the extra value, the first fragment found under tag m_t_t_h must be the
        // home fragment.
        assertTrue(manager.findFragmentByTag("m_t_t_h") instanceof HomeFragmentPresenter);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wca_toggleswitch).getVisibility());
        assertEquals(main.getString(R.string.main_tab_home_switch_home),
                ((TextView) main.findViewById(R.id.wca_toggleswitch_left)).getText().toString());
        assertEquals(main.getString(R.string.main_tab_home_switch_news),
                ((TextView) main.findViewById(R.id.wca_toggleswitch_right)).getText().toString());

        main.findViewById(R.id.main_mine_tab_rb).performClick();
        // Switching tabs hides the home fragment instead of removing it, so it is still found by
        // its tag.
        assertTrue(manager.findFragmentByTag("m_t_t_h").isHidden());
        MainLeftFragmentPresenter mine = (MainLeftFragmentPresenter) manager.findFragmentByTag("m_t_t_m");
        assertTrue(mine.isVisible());
        TextView title = main.findViewById(R.id.main_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(main.getString(R.string.main_tab_mine), title.getText().toString());
        // The panel's delegate was made and both setup hooks ran: a guest sees the menu and the login links.
        View panel = mine.getView();
        // A guest gets five menu rows.
        assertEquals(5, ((ListView) panel.findViewById(R.id.main_left_item_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.main_left_login_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.viewDelegate.contentView.getVisibility());
    }

    /**
     * Delivered as Android does: a receiver an activity registered gets that activity as its context
     * (Robolectric would hand it the activity's ContextImpl).
     */
    private static void networkChanged(MainActivityPresenter main) {
        // Only registered receivers that are NetWorkChangeReceiver and whose filter has
        // CONNECTIVITY_ACTION get the intent; all others are skipped.
        Intent up = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof NetWorkChangeReceiver && registered.intentFilter.hasAction(up.getAction())) {
                // Called directly on the test thread, with the activity passed as the context.
                registered.broadcastReceiver.onReceive(main, up);
            }
        }
    }

    @Test
    public void networkUpWithASavedTokenLogsInSignsInAndStartsTheSocketService() throws Exception {
        // Signing in saves a token. The flag is then reset so that only the network event can
        // start the session.
        StandIns.signIn();
        UserPrefs.setSessionFlag(false); // a token saved by an earlier run, no session yet
        networkChanged(startMain());
        // The session flag turning true shows that the app logged in with the saved token after
        // the broadcast.
        StandIns.waitFor(UserPrefs::getSessionFlag);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.melvilin.game.service_socket", service.getAction());
        StandIns.waitFor(() -> SigninManager.shown); // the sign-in answered, its reward shown
        // Asks the server as the saved token's user; status true means the server holds this token
        // as logged in.
        assertTrue(ApiCalls.call("/api/index/isLogin.json").getAsJsonObject("t").get("status").getAsBoolean());
    }

    @Test
    public void wifiUpOnADeviceWithoutMobileDataLogsIn() throws Exception {
        StandIns.signIn();
        UserPrefs.setSessionFlag(false);
        MainActivityPresenter main = startMain();
        // Shapes the state the receiver will read: wifi connected and no network info at all for
        // mobile.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A null TYPE_MOBILE entry models a device with no mobile data; the test still expects the
        // login to happen.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        networkChanged(main);
        StandIns.waitFor(UserPrefs::getSessionFlag);
        StandIns.waitFor(() -> SigninManager.shown); // no sign-in request left in flight
    }

    @Test
    public void aWealthPushOnTheHomeTabUpdatesTheCachedGold() throws Exception {
        startMain();
        // Dispatches command 15052 with NewWealth 12500 into the socket client's push handler,
        // using the helper from MainLeftFragmentPresenterTest. With only the home tab open,
        // SessionCache must still reach 12500.
        MainLeftFragmentPresenterTest.push(15052, "{\"NewWealth\":12500,\"Honor\":30}", WealthChange.class);
        StandIns.waitFor(() -> SessionCache.userInfo.wealth.WealthNumber == 12500);
    }

    @Test
    public void rightToolbarButtonSharesTheDownloadLink() {
        MainActivityPresenter main = startMain();
        main.findViewById(R.id.toolbar_right_tv).performClick();
        // The toolbar click opens a ShareDialog, which is the latest dialog.
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        ((GridView) share.findViewById(R.id.dialog_share_content_gv)).performItemClick(null, 0, 0);
        // Picking grid item 0 writes a ShareAction log line. It is expected to start with WEIXIN
        // and end with the download path, and the dialog is expected to close.
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        assertTrue(shared, shared.startsWith("WEIXIN ") && shared.endsWith("/app/download/"));
        assertFalse(share.isShowing());
    }

    @Test
    public void anOlderAppVersionGetsTheUpdateDialogAndItsPackage() throws Exception {
        // Raises the latest version name to 99.0.0 so that the app counts itself older. The
        // finally block restores the name even if the dialog never appears, because the seed
        // object stays in StandIns.api for later tests.
        JsonObject latest = appVersionSeed();
        String name = latest.get("name").getAsString();
        latest.addProperty("name", "99.0.0");
        MainActivityPresenter main;
        try {
            main = startMain();
            StandIns.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressPromptDialog);
        } finally {
            latest.addProperty("name", name);
        }
        ProgressPromptDialog dialog = (ProgressPromptDialog) ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.dialog_content_tv);
        // The dialog shows the version's desc with each "|" turned into a line break, so "a|b"
        // shows as "a" and "b" on two lines.
        assertEquals(latest.get("desc").getAsString().replace("|", "\n"), content.getText().toString());

        // The action button must lead to an install activity for a package file that is not empty;
        // the test waits until that activity has been started.
        dialog.getActionButton().performClick();
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void greenHandGuideIsRecordedThenOpensTheGuessCircuit() throws Exception {
        // The guide flag is reset so that the signed-in user gets the guide view home_cloud_rl to
        // click.
        StandIns.signIn();
        UserPrefs.setIndexGuide(false);
        MainActivityPresenter main = startMain();
        main.findViewById(R.id.home_cloud_rl).performClick();
        StandIns.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(GuesscCrcuitActivityPresenter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The server must now hold indexGuide true for this user, and the guide view must be gone.
        assertTrue(ApiCalls.call("/api/index/isLogin.json").getAsJsonObject("t").get("indexGuide").getAsBoolean());
        assertEquals(View.GONE, main.findViewById(R.id.home_cloud_rl).getVisibility());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivityPresenter main = startMain();
        // The first back press only toasts home_exit and keeps the screen; the second press
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.home_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The stand-in's seed entry for the latest app version (the version check compares the app's header to it). */
    private static JsonObject appVersionSeed() throws Exception {
        // Reads StandIns.api's private field state, then the field seed inside it, and returns the
        // appVersion object itself. Gson's getAsJsonObject returns that member, not a copy, so the
        // caller's edits change what the server answers.
        Field stateField = StandIns.api.getClass().getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(StandIns.api);
        Field seed = state.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JsonObject) seed.get(state)).getAsJsonObject("appVersion");
    }
}
