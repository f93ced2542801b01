/*
 * Seeds 21 given-up personal guesses for a bound user. It then checks that the record list loads
 * them twenty per page, newest first. Scrolling to the end loads the last record, after one failed
 * request and a retry.
 */
package com.melvilin.game.game.guess.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuessRecordActivityPresenterTest {

    @Test
    public void recordsComeTwentyAPageAndTheNextPageOnScrollingToTheEnd() {
        GuessTests.User u = GuessTests.boundUser();
        for (int i = 1; i <= 21; i++) {
            // Bets rise by 100 each round, from 1100 at i = 1 to 3100 at i = 21, so the newest
            // record shows 3100.
            u.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "0", "mode", "3", "betGold", "" + (1000 + 100 * i));
            long id = u.call("/api/quiz/getQuizInfo.json", "type", "0", "gameId", "1").getAsJsonObject("t").get("id").getAsLong();
            u.call("/api/quiz/cancelQuiz.json", "gameId", "1", "type", "0", "quizId", "" + id);
        }
        GuessTests.logIn(u);
        GuessRecordActivityPresenter screen = Robolectric.buildActivity(GuessRecordActivityPresenter.class).setup().get();
        XRecyclerView list = screen.findViewById(R.id.guess_record_recyclerview);
        // The list adds a header and a footer to the rows.
        GuessTests.waitFor(() -> list.getAdapter().getItemCount() == 22 && list.getChildCount() > 1);
        TextView newestBet = list.getChildAt(1).findViewById(R.id.guess_record_item_bet_tv);
        assertEquals("3100", newestBet.getText().toString());

        list.scrollToPosition(21);
        GuessTests.waitFor(() -> list.getChildCount() > 0);
        // The next page fails once without a server, then comes on the next try.
        String url = ApiUrls.QUIZ_LIST_URL;
        int toasts = ShadowToast.shownToastCount();
        // QUIZ_LIST_URL is a static field, pointed here at an unreachable local port so the page
        // request fails and shows a toast; the finally block restores it so the retry reaches the
        // server.
        ApiUrls.QUIZ_LIST_URL = "http://127.0.0.1:1/api/quiz/getQuizList.json";
        try {
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            GuessTests.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            ApiUrls.QUIZ_LIST_URL = url;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // After the looper idles a second, the next idle scroll event loads the 21st record,
        // making 23 items.
        GuessTests.waitFor(() -> list.getAdapter().getItemCount() == 23);
    }
}
