/*
 * Drives the guess page reached through the main screen's game tab. While logged out, an entry tap
 * leads to login. The login broadcast makes the guess manager fetch the rules text into
 * GuessPrefs. Once logged in, each entry opens its own screen, or shows a toast for the game
 * entry. The main screen is held in host, opened by ScreenTests.open and closed after each test by
 * closeScreens.
 */
package com.melvilin.game.game.guess;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.game.guess.friend.GuessFriendActivityPresenter;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.game.guess.record.GuessRecordActivityPresenter;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.UserPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessFragmentPresenterTest {

    private MainActivityPresenter host;

    @After
    public void tearDown() {
        closeScreens();
    }

    /**
     * Taps the view with that id and returns the intent of the activity it started, or null if it
     * started none; getNextStartedActivity consumes that intent, so each later call sees only
     * newer starts.
     */
    private Intent click(int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    /** The guess page as the app shows it: the main screen's game tab. */
    private void openGameTab() {
        host.findViewById(R.id.main_game_tab_rb).performClick();
        await(() -> host.findViewById(R.id.game_guess_person_rl) != null);
    }

    @Test
    public void everyEntryNeedsLoginThenOpensItsScreenAndTheRulesLoadOnLogin() {
        GuessTests.User user = GuessTests.newUser();
        // The session flag is cleared so the first tap goes to login, and regulationLoaded is
        // reset so the later wait passes only once this login has reloaded the rules.
        UserPrefs.setSessionFlag(false);
        GuessManager.getInstance().regulationLoaded = false;
        host = open(MainActivityPresenter.class, null);
        openGameTab();

        Intent login = click(R.id.game_guess_person_rl);
        assertEquals(LoginActivityPersenter.class.getName(), login.getComponent().getClassName());
        assertEquals("竞猜", login.getStringExtra("from"));

        // Logging in loads the rules text from the server.
        GuessTests.logIn(user);
        // The login screen is not run; the broadcast is sent directly, and that broadcast is what
        // triggers the rules request.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("login_user_login"));
        GuessTests.waitFor(() -> GuessManager.getInstance().regulationLoaded);
        openGameTab();
        assertEquals("好友开始游戏5分钟内可以下注,超过5分钟无法下注", GuessPrefs.getBuddyQuiz());

        Intent personal = click(R.id.game_guess_person_rl);
        assertEquals(GuessPersonalMainActivityPresenter.class.getName(), personal.getComponent().getClassName());
        assertEquals("竞猜", personal.getStringExtra("from"));
        assertEquals(GuessFriendActivityPresenter.class.getName(), click(R.id.game_guess_friend_rl).getComponent().getClassName());
        assertEquals(GuessRecordActivityPresenter.class.getName(), click(R.id.game_guess_record_rl).getComponent().getClassName());
        // This entry starts no activity, so its intent is ignored and only the toast is checked.
        click(R.id.game_guess_game_rl);
        assertEquals(host.getString(R.string.module_not_finish), ShadowToast.getTextOfLatestToast());
    }
}
