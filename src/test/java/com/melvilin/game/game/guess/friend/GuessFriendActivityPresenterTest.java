/*
 * Runs the friend guess list against the server that the GuessTests users call. A friend's newly
 * started game appears after a pull to refresh, and the follow box toggles following through
 * FollowHandlerService. The row's button then opens the betting screen, whose bet the server
 * records. Rows are found on screen by nickname with row and on the server with serverRow, so each
 * step is confirmed on both sides. The betting screen is then reopened in detail mode, and once
 * more with a countdown running.
 */
package com.melvilin.game.game.guess.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuessFriendActivityPresenterTest {

    /** The shown row of the friend of that name, or null. */
    private static View row(RecyclerView list, String name) {
        // Only children the RecyclerView has laid out are searched, so a row out of view counts as
        // absent and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.guess_friend_item_nickname_tv);
            if (nick != null && name.equals(nick.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The friend's row of the buddy list as the server now holds it for the user. */
    private static JsonObject serverRow(GuessTests.User me, GuessTests.User friend) {
        // Fetches the whole buddy list for game 1 on every call and matches on buddyId; returns
        // null when the friend has no row.
        for (JsonElement e : me.call("/api/quiz/getBuddyQuizList.json", "gameId", "1")
                .getAsJsonObject("t").getAsJsonArray("buddyQuizList")) {
            if (e.getAsJsonObject().get("buddyId").getAsLong() == friend.id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void friendsGameAppearsOnRefreshIsFollowedUnfollowedAndBetOn() {
        GuessTests.User friend = GuessTests.boundUser();
        GuessTests.User me = GuessTests.newUser();
        GuessTests.logIn(me);
        GuessFriendActivityPresenter screen = Robolectric.buildActivity(GuessFriendActivityPresenter.class).setup().get();
        XRecyclerView list = screen.findViewById(R.id.guess_friend_recyclerview);
        GuessTests.waitFor(() -> screen.viewDelegate.contentView.getVisibility() == View.VISIBLE);

        // The friend starts a game; pulling the list shows it.
        assertEquals(200, friend.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "0", "mode", "4",
                "betGold", "1000").get("code").getAsInt());
        // Setting refreshing runs the list's reload; the wait then polls until the friend's row
        // has been bound.
        list.setRefreshing(true);
        GuessTests.waitFor(() -> row(list, friend.name) != null);

        ((CheckBox) row(list, friend.name).findViewById(R.id.guess_friend_item_follow_cb)).performClick();
        // The tap only starts a service, and Robolectric records the intent without running it, so
        // the test builds FollowHandlerService from that intent and runs one command itself before
        // the server reports isFollow true.
        Intent follow = shadowOf(screen).getNextStartedService();
        Robolectric.buildIntentService(FollowHandlerService.class, follow).create().startCommand(0, 1);
        GuessTests.waitFor(() -> serverRow(me, friend).get("isFollow").getAsBoolean());
        // A second tap unfollows.
        ((CheckBox) row(list, friend.name).findViewById(R.id.guess_friend_item_follow_cb)).performClick();
        Robolectric.buildIntentService(FollowHandlerService.class, shadowOf(screen).getNextStartedService())
                .create().startCommand(0, 1);
        GuessTests.waitFor(() -> !serverRow(me, friend).get("isFollow").getAsBoolean());

        // With no bet placed yet, the row's button carries its bet label and opens the betting
        // screen.
        Button operate = row(list, friend.name).findViewById(R.id.guess_friend_item_operate_btn);
        assertEquals("立即下注", operate.getText().toString());
        operate.performClick();
        Intent bet = shadowOf(screen).getNextStartedActivity();
        GuessBettingActivityPresenter betting = Robolectric.buildActivity(GuessBettingActivityPresenter.class, bet).setup().get();
        ((EditText) betting.findViewById(R.id.guess_gold_edt)).setText("1200");
        // The gold typed above and this mode box make the bet, which the server later reports as
        // betGold 1200 with quizType 1.
        betting.findViewById(R.id.guess_betting_guessmode_ten_cb).performClick();
        betting.findViewById(R.id.guess_confirm_btn).performClick();
        GuessTests.waitFor(betting::isFinishing);
        assertEquals("下注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1200, serverRow(me, friend).get("betGold").getAsInt());
        assertEquals(1, serverRow(me, friend).get("quizType").getAsInt());
        // 8800 is the balance expected once the 1200 bet has been taken from the user's gold.
        assertEquals(8800, me.call("/api/user/getUserWealth.json", "userId", "" + me.id)
                .getAsJsonObject("t").get("WealthNumber").getAsInt());

        // The list learns of the bet and offers its details.
        GuessTests.waitFor(() -> "查看详情".equals(((Button) row(list, friend.name)
                .findViewById(R.id.guess_friend_item_operate_btn)).getText().toString()));
        ((Button) row(list, friend.name).findViewById(R.id.guess_friend_item_operate_btn)).performClick();
        // Opened from a row that already has a bet, the betting screen shows the stored 1200 in a
        // disabled field, and its confirm button carries the return label.
        Intent details = shadowOf(screen).getNextStartedActivity();
        GuessBettingActivityPresenter detail = Robolectric.buildActivity(GuessBettingActivityPresenter.class,
                details).setup().get();
        EditText gold = detail.findViewById(R.id.guess_gold_edt);
        assertEquals("1200", gold.getText().toString());
        assertFalse(gold.isEnabled());
        assertEquals("返回", ((Button) detail.findViewById(R.id.guess_confirm_btn)).getText().toString());

        // A row whose countdown still runs: once it ends, "返回" still leads back.
        GuessFriendRespBean.GuessFriendBean bean = (GuessFriendRespBean.GuessFriendBean) details.getSerializableExtra("itemBean");
        // The row bean from the intent is reused with countdowms set to 2000, so the new screen
        // starts with a countdown running; idling the main looper for 3 seconds lets it run out,
        // after which the confirm button must still be enabled.
        bean.countdowms = 2000;
        GuessBettingActivityPresenter running = Robolectric.buildActivity(GuessBettingActivityPresenter.class,
                new Intent(details).putExtra("itemBean", bean)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(running.findViewById(R.id.guess_confirm_btn).isEnabled());
    }
}
