/*
 * Takes a bound user through the personal guess across three separate activities. The bet form
 * sends a 1000 bet, and the running screen, started from the form's result request, shows it.
 * After a won match is recorded, the result screen shows the honour the server paid. Each step is
 * checked on screen and through the user's own API calls.
 */
package com.melvilin.game.game.guess.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.state.SessionCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The personal guess as three screens: the bet form, the running guess and its result. */
@RunWith(RobolectricTestRunner.class)
public class GuessPersonalActivityPresenterTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void betOnTheFormWatchItRunAndSeeItWon() {
        GuessTests.User u = GuessTests.boundUser();
        GuessTests.logIn(u);
        GuessPersonalActivityPresenter form = Robolectric.buildActivity(GuessPersonalActivityPresenter.class,
                new Intent().putExtra("from", "竞猜")).setup().get();
        GuessTests.waitFor(() -> u.gameNickName.equals(text(form, R.id.guess_person_gameid_tv)));
        // The rules dialog is confirmed, and the wait polls the server until its rate info reports
        // the read flag as true.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        GuessTests.waitFor(() -> u.call("/api/quiz/getRateInfo.json", "type", "0", "gameId", "1")
                .getAsJsonObject("t").get("needReadQuizDesc").getAsBoolean());

        ((EditText) form.findViewById(R.id.guess_gold_edt)).setText("1000");
        form.findViewById(R.id.guess_confirm_btn).performClick();
        GuessTests.waitFor(form::isFinishing);
        JsonObject running = u.call("/api/quiz/getQuizInfo.json", "type", "0", "gameId", "1").getAsJsonObject("t");
        assertEquals(1000, running.get("quizGold").getAsInt());

        // The form starts the running screen for a result, so its intent is taken from the
        // for-result queue, not the plain started-activity queue.
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        GuessingActivityPresenter guessing = Robolectric.buildActivity(GuessingActivityPresenter.class, next).setup().get();
        GuessTests.waitFor(() -> "竞猜进行中".equals(text(guessing, R.id.guess_guessing_tistatus_tv)));
        assertEquals("1000", text(guessing, R.id.guess_guessing_bet_tv));

        // Records a finished match for the user's game account as a win, so the result button can
        // settle the guess.
        GuessTests.api().playMatch(u.gameNickName, u.regionId, 4, true, 11, 2, 6);
        guessing.findViewById(R.id.guess_guessing_result_btn).performClick();
        GuessTests.waitFor(guessing::isFinishing);
        GuessResultActivityPresenter result = Robolectric.buildActivity(GuessResultActivityPresenter.class,
                shadowOf(guessing).getNextStartedActivity()).setup().get();
        assertEquals("竞猜成功", text(result, R.id.guess_result_result_tv));
        int honor = u.call("/api/user/getUserWealth.json", "userId", "" + u.id)
                .getAsJsonObject("t").get("Honor").getAsInt();
        // The honour paid is the bet times the cached rate, cut to an int: with a rate of 1.8, a
        // 1000 bet would give 1800.
        assertEquals((int) (1000 * SessionCache.guessRateInfo.rate), honor);
        assertEquals("" + honor, text(result, R.id.guess_result_getgold_tv));
    }
}
