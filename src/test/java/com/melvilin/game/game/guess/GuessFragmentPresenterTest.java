package com.melvilin.game.game.guess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.game.guess.friend.GuessFriendActivityPresenter;
import com.melvilin.game.game.guess.personal.GuessPersonalMainActivityPresenter;
import com.melvilin.game.game.guess.record.GuessRecordActivityPresenter;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessFragmentPresenterTest {

    private AppCompatActivity host;

    private Intent click(int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void everyEntryNeedsLoginThenOpensItsScreenAndTheRulesLoadOnLogin() {
        GuessTests.User user = GuessTests.newUser();
        UserPrefs.setSessionFlag(false);
        GuessManager.getInstance().regulationLoaded = false;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GuessFragmentPresenter()).commitNow();

        Intent login = click(R.id.game_guess_person_rl);
        assertEquals(LoginActivityPersenter.class.getName(), login.getComponent().getClassName());
        assertEquals("竞猜", login.getStringExtra("from"));

        // Logging in loads the rules text from the server.
        GuessTests.logIn(user);
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("login_user_login"));
        GuessTests.waitFor(() -> GuessManager.getInstance().regulationLoaded);
        assertEquals("好友开始游戏5分钟内可以下注,超过5分钟无法下注", GuessPrefs.getBuddyQuiz());

        Intent personal = click(R.id.game_guess_person_rl);
        assertEquals(GuessPersonalMainActivityPresenter.class.getName(), personal.getComponent().getClassName());
        assertEquals("竞猜", personal.getStringExtra("from"));
        assertEquals(GuessFriendActivityPresenter.class.getName(), click(R.id.game_guess_friend_rl).getComponent().getClassName());
        assertEquals(GuessRecordActivityPresenter.class.getName(), click(R.id.game_guess_record_rl).getComponent().getClassName());
        click(R.id.game_guess_game_rl);
        assertEquals(host.getString(R.string.module_not_finish), ShadowToast.getTextOfLatestToast());
    }
}
