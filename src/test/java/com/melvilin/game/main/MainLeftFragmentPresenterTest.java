/*
 * Tests the Mine panel of the main screen. startMine opens the main screen with the home tab
 * extra, clicks the mine tab and returns the fragment stored under m_t_t_m. push simulates socket
 * pushes: it builds an RpcResponse from a command id and a Gson-parsed body and hands it to
 * SocketClient's shared push handler. setUp empties that handler, clears the saved user and marks
 * the daily sign-in as shown. Tests compare the panel's name, gold, diamond and honor views with
 * numbers read from the server through ApiCalls. tearDown destroys every main screen opened and
 * then calls ScreenTests.closeScreens.
 */
package com.melvilin.game.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.find.ScreenTests;
import com.melvilin.game.main.signin.SigninManager;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.personal.PersonalDataActivityPresenter;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.socket.NotifyRecharge;
import com.melvilin.game.socket.ResponseHeader;
import com.melvilin.game.socket.RpcResponse;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.WealthChange;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.game.widgets.dialog.ExchangeGoldDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Mine panel: the main screen opened as Welcome opens it, then its Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainLeftFragmentPresenterTest {

    /**
     * Holds the latest screen from startMine; a second call replaces it, so shadowOf(main) looks
     * at the newest screen.
     */
    private MainActivityPresenter main;

    @Before
    public void setUp() {
        StandIns.start();
        UserPrefs.clear();
        // The daily sign-in counts as handled in this run: no reward dialogs, no request left in flight.
        SigninManager.shown = true;
        // Empties the shared push handler before the test begins.
        SocketClient.getInstance().getPushHandler().clear();
    }

    private final List<ActivityController<MainActivityPresenter>> opened = new ArrayList<>();

    private ActivityController<MainActivityPresenter> opened(ActivityController<MainActivityPresenter> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens, so that their socket listeners hear no later test's pushes. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivityPresenter> screen : opened) {
            screen.pause().stop().destroy();
        }
        ScreenTests.closeScreens();
    }

    private MainLeftFragmentPresenter startMine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityPresenter.class)
                .putExtra("m_t_c", "m_t_t_h");
        // Kept in main so that later checks on started activities use this screen.
        main = opened(Robolectric.buildActivity(MainActivityPresenter.class, intent).setup()).get();
        main.findViewById(R.id.main_mine_tab_rb).performClick();
        return (MainLeftFragmentPresenter) main.getSupportFragmentManager().findFragmentByTag("m_t_t_m");
    }

    private static TextView text(MainLeftFragmentPresenter mine, int id) {
        return mine.getView().findViewById(id);
    }

    /**
     * Package-private so that MainActivityPresenterTest can reuse it. Only the command id is set
     * on the header, and each call pairs the id with its body type, e.g. 15052 with WealthChange.
     */
    static void push(int commandId, String json, Class<?> type) {
        ResponseHeader header = new ResponseHeader();
        header.setCommandId(commandId);
        SocketClient.getInstance().getPushHandler().dispatch(new RpcResponse(header, new Gson().fromJson(json, type)));
    }

    /** The gold the stand-in holds for the logged-in user, as the panel shows it. */
    private static String serverGold() throws Exception {
        // Formats with US grouping, so 12500 becomes "12,500", the form the panel shows.
        long gold = ApiCalls.call("/api/user/getUserWealth.json").getAsJsonObject("t").get("WealthNumber").getAsLong();
        return String.format(Locale.US, "%,d", gold);
    }

    @Test
    public void showsProfileAndFollowsWealthPushes() throws Exception {
        JsonObject user = StandIns.signIn();
        final MainLeftFragmentPresenter mine = startMine();
        // Waiting for the server's userName in the panel means the profile load has answered
        // before the gold is compared.
        StandIns.waitFor(() -> user.get("userName").getAsString().equals(text(mine, R.id.main_left_name_tv).getText().toString()));
        assertEquals(serverGold(), text(mine, R.id.main_left_gold_tv).getText().toString());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.main_left_login_ll).getVisibility());

        // NewWealth 12500 must show as "12,500" and Honor 30 as "30". The next push, with Honor 0,
        // must change the view to "0" rather than keep 30.
        push(15052, "{\"NewWealth\":12500,\"Honor\":30}", WealthChange.class);
        StandIns.waitFor(() -> "12,500".equals(text(mine, R.id.main_left_gold_tv).getText().toString()));
        assertEquals("30", text(mine, R.id.main_left_honor_tv).getText().toString());
        push(15052, "{\"NewWealth\":12500,\"Honor\":0}", WealthChange.class);
        StandIns.waitFor(() -> "0".equals(text(mine, R.id.main_left_honor_tv).getText().toString()));
        // Command 15053 with this user's Uid and Diamond 8 must update both the view and
        // SessionCache.
        push(15053, "{\"Uid\":" + UserPrefs.getUserId() + ",\"Diamond\":8}", NotifyRecharge.class);
        StandIns.waitFor(() -> "8".equals(text(mine, R.id.main_left_diamond_tv).getText().toString()));
        assertEquals(8, SessionCache.userInfo.wealth.Diamond);
    }

    @Test
    public void showsTheGoldTheGameServerPushesAfterABet() throws Exception {
        String name = ScreenTests.newName("mia");
        ScreenTests.logIn(name);
        final MainLeftFragmentPresenter mine = startMine();
        StandIns.waitFor(() -> name.equals(text(mine, R.id.main_left_name_tv).getText().toString()));
        // Binds a game account, then bets 7500 gold. The expected gold is read from the server
        // after the bet, and the panel must come to show it.
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "3", "gameNickName", "牛头酋长");
        ApiCalls.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "0", "mode", "3", "betGold", "7500");
        String gold = serverGold();
        StandIns.waitFor(() -> gold.equals(text(mine, R.id.main_left_gold_tv).getText().toString()));
    }

    @Test
    public void menuEntriesSendAGuestToLoginAndAUserToTheScreen() throws Exception {
        MainLeftFragmentPresenter mine = startMine();
        ListView menu = mine.getView().findViewById(R.id.main_left_item_lv);
        // For a guest, item 0 starts the login screen.
        menu.performItemClick(null, 0, 0);
        assertEquals(LoginActivityPersenter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandIns.signIn();
        // After signing in, a second main screen is opened and main now points to it.
        mine = startMine();
        menu = mine.getView().findViewById(R.id.main_left_item_lv);
        menu.performItemClick(null, 0, 0);
        assertEquals(PersonalDataActivityPresenter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangesDiamondsForGold() throws Exception {
        JsonObject user = StandIns.signIn();
        // Sets the user's diamonds to 5 on the server before the panel loads.
        giveDiamonds(user.get("id").getAsLong(), 5);
        final long gold = ApiCalls.call("/api/user/getUserWealth.json").getAsJsonObject("t").get("WealthNumber").getAsLong();
        final MainLeftFragmentPresenter mine = startMine();
        StandIns.waitFor(() -> "5".equals(text(mine, R.id.main_left_diamond_tv).getText().toString()));

        text(mine, R.id.main_left_gold_tv).performClick();
        ExchangeGoldDialog exchange = (ExchangeGoldDialog) ShadowDialog.getLatestDialog();
        EditText amount = exchange.findViewById(R.id.dialog_exchange_gold_input_edt);
        amount.setText("3");
        amount.setText("312345678901"); // beyond any limit: the last amount stays
        assertEquals("3", amount.getText().toString());
        // Exchanging 3 of the 5 diamonds must leave 2 and add 30 gold, both in the panel and on
        // the server.
        exchange.findViewById(R.id.dialog_right_btn).performClick();
        StandIns.waitFor(() -> "2".equals(text(mine, R.id.main_left_diamond_tv).getText().toString()));
        assertEquals(String.format(Locale.US, "%,d", gold + 30), text(mine, R.id.main_left_gold_tv).getText().toString());
        JsonObject wealth = ApiCalls.call("/api/user/getUserWealth.json").getAsJsonObject("t");
        assertEquals(gold + 30, wealth.get("WealthNumber").getAsLong());
        assertEquals(2, wealth.get("Diamond").getAsLong());
    }

    @Test
    public void logoutAfterConfirmStopsTheSocketServiceAndClearsTheUser() throws Exception {
        JsonObject user = StandIns.signIn();
        final MainLeftFragmentPresenter mine = startMine();
        // The panel has loaded the user, so no answer on its way shows the user again after logout.
        StandIns.waitFor(() -> user.get("userName").getAsString().equals(text(mine, R.id.main_left_name_tv).getText().toString()));
        // The quit click opens ConfirmDialog2, and its second button confirms the logout.
        mine.getView().findViewById(R.id.main_left_quit_tv).performClick();
        ((ConfirmDialog2) ShadowDialog.getLatestDialog()).findViewById(R.id.confirm_dialog_second_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the login_user_quit broadcast

        assertEquals(SocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Logout must leave an empty token, a false session flag, the login links shown and quit
        // hidden.
        assertEquals("", UserPrefs.getToken());
        assertFalse(UserPrefs.getSessionFlag());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.main_left_login_ll).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.main_left_quit_tv).getVisibility());

        // logging in again shows the game list again
        StandIns.signIn();
        // After signing in again, the login_user_login local broadcast is sent by hand, and the
        // game list must become visible.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("login_user_login"));
        StandIns.waitFor(() -> mine.getView().findViewById(R.id.main_left_game_select_lv).getVisibility() == View.VISIBLE);
    }

    /** The stand-in's user gets diamonds, as a recharge paid elsewhere would give them. */
    @SuppressWarnings("unchecked")
    private static void giveDiamonds(long userId, int diamonds) throws Exception {
        // Walks StandIns.api by reflection: its field state, then the users map keyed by user id,
        // then that user's int field diamond.
        Field stateField = StandIns.api.getClass().getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(StandIns.api);
        Field usersField = state.getClass().getDeclaredField("users");
        usersField.setAccessible(true);
        Object user = ((Map<Long, Object>) usersField.get(state)).get(userId);
        Field diamond = user.getClass().getDeclaredField("diamond");
        diamond.setAccessible(true);
        // Locks state while writing, so the write is ordered with any code that synchronizes on
        // that same object.
        synchronized (state) {
            diamond.setInt(user, diamonds);
        }
    }
}
