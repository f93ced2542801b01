package com.melvilin.game.game.guess.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessFriendActivityPresenterTest {

    /** The shown row of the friend of that name, or null. */
    private static View row(RecyclerView list, String name) {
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
        for (JsonElement e : me.call("/api/quiz/getBuddyQuizList.json", "gameId", "1")
                .getAsJsonObject("t").getAsJsonArray("buddyQuizList")) {
            if (e.getAsJsonObject().get("buddyId").getAsLong() == friend.id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void friendsGameAppearsOnRefreshIsFollowedAndBetOn() {
        GuessTests.User friend = GuessTests.boundUser();
        System.out.println("TIMING 54 " + System.nanoTime()/1000000);
        GuessTests.User me = GuessTests.newUser();
        System.out.println("TIMING 55 " + System.nanoTime()/1000000);
        GuessTests.logIn(me);
        System.out.println("TIMING 56 " + System.nanoTime()/1000000);
        GuessFriendActivityPresenter screen = Robolectric.buildActivity(GuessFriendActivityPresenter.class).setup().get();
        System.out.println("TIMING 57 " + System.nanoTime()/1000000);
        XRecyclerView list = screen.findViewById(R.id.guess_friend_recyclerview);
        System.out.println("TIMING 58 " + System.nanoTime()/1000000);
        GuessTests.waitFor(() -> screen.viewDelegate.contentView.getVisibility() == View.VISIBLE);
        System.out.println("TIMING 59 " + System.nanoTime()/1000000);

        // The friend starts a game; pulling the list shows it.
        assertEquals(200, friend.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "0", "mode", "4",
                "betGold", "1000").get("code").getAsInt());
        list.setRefreshing(true);
        System.out.println("TIMING 64 " + System.nanoTime()/1000000);
        GuessTests.waitFor(() -> row(list, friend.name) != null);
        System.out.println("TIMING 65 " + System.nanoTime()/1000000);

        ((CheckBox) row(list, friend.name).findViewById(R.id.guess_friend_item_follow_cb)).performClick();
        System.out.println("TIMING 67 " + System.nanoTime()/1000000);
        Intent follow = shadowOf(screen).getNextStartedService();
        System.out.println("TIMING 68 " + System.nanoTime()/1000000);
        Robolectric.buildIntentService(FollowHandlerService.class, follow).create().startCommand(0, 1);
        System.out.println("TIMING 69 " + System.nanoTime()/1000000);
        GuessTests.waitFor(() -> serverRow(me, friend).get("isFollow").getAsBoolean());
        System.out.println("TIMING 70 " + System.nanoTime()/1000000);

        Button operate = row(list, friend.name).findViewById(R.id.guess_friend_item_operate_btn);
        System.out.println("TIMING 72 " + System.nanoTime()/1000000);
        assertEquals("立即下注", operate.getText().toString());
        System.out.println("TIMING 73 " + System.nanoTime()/1000000);
        operate.performClick();
        System.out.println("TIMING 74 " + System.nanoTime()/1000000);
        Intent bet = shadowOf(screen).getNextStartedActivity();
        System.out.println("TIMING 75 " + System.nanoTime()/1000000);
        GuessBettingActivityPresenter betting = Robolectric.buildActivity(GuessBettingActivityPresenter.class, bet).setup().get();
        System.out.println("TIMING 76 " + System.nanoTime()/1000000);
        ((EditText) betting.findViewById(R.id.guess_gold_edt)).setText("1200");
        System.out.println("TIMING 77 " + System.nanoTime()/1000000);
        betting.findViewById(R.id.guess_betting_guessmode_ten_cb).performClick();
        System.out.println("TIMING 78 " + System.nanoTime()/1000000);
        betting.findViewById(R.id.guess_confirm_btn).performClick();
        System.out.println("TIMING 79 " + System.nanoTime()/1000000);
        GuessTests.waitFor(betting::isFinishing);
        System.out.println("TIMING 80 " + System.nanoTime()/1000000);
        assertEquals("下注成功", ShadowToast.getTextOfLatestToast());
        System.out.println("TIMING 81 " + System.nanoTime()/1000000);
        assertEquals(1200, serverRow(me, friend).get("betGold").getAsInt());
        System.out.println("TIMING 82 " + System.nanoTime()/1000000);
        assertEquals(1, serverRow(me, friend).get("quizType").getAsInt());
        System.out.println("TIMING 83 " + System.nanoTime()/1000000);
        assertEquals(8800, me.call("/api/user/getUserWealth.json", "userId", "" + me.id)
                .getAsJsonObject("t").get("WealthNumber").getAsInt());

        // The list learns of the bet and offers its details.
        GuessTests.waitFor(() -> "查看详情".equals(((Button) row(list, friend.name)
                .findViewById(R.id.guess_friend_item_operate_btn)).getText().toString()));
        ((Button) row(list, friend.name).findViewById(R.id.guess_friend_item_operate_btn)).performClick();
        System.out.println("TIMING 90 " + System.nanoTime()/1000000);
        GuessBettingActivityPresenter detail = Robolectric.buildActivity(GuessBettingActivityPresenter.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText gold = detail.findViewById(R.id.guess_gold_edt);
        System.out.println("TIMING 93 " + System.nanoTime()/1000000);
        assertEquals("1200", gold.getText().toString());
        System.out.println("TIMING 94 " + System.nanoTime()/1000000);
        assertFalse(gold.isEnabled());
        System.out.println("TIMING 95 " + System.nanoTime()/1000000);
        assertTrue(detail.findViewById(R.id.guess_confirm_btn).isEnabled());
        System.out.println("TIMING 96 " + System.nanoTime()/1000000);
    }
}
