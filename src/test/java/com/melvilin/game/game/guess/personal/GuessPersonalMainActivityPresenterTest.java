/*
 * Walks the main personal guess screen, which holds the bet form, the running guess and the result
 * in one activity. A user without a game account is sent to the guess flow screen with a toast. A
 * bound user reads the rules, places and gives up a 2500 bet, loses a 7500 bet and shares the
 * result. Finally, short of gold, that user fails the amount checks and is led to recharge.
 * runningGuess and the on-screen texts are checked side by side.
 */
package com.melvilin.game.game.guess.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.ResponseMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessPersonalMainActivityPresenterTest {

    private GuessPersonalMainActivityPresenter open() {
        return Robolectric.buildActivity(GuessPersonalMainActivityPresenter.class,
                new Intent().putExtra("from", "竞猜")).setup().get();
    }

    /**
     * Returns null when the view is not in the current layout, which lets the waits tell which
     * part of the screen is showing.
     */
    private static String text(GuessPersonalMainActivityPresenter screen, int id) {
        View view = screen.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Confirms the latest two-button dialog. */
    private static void confirm() {
        // Clicks the second button of the latest dialog; the bet, give-up and recharge prompts are
        // all answered this way.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_second_btn).performClick();
    }

    private static JsonObject runningGuess(GuessTests.User u) {
        JsonElement t = u.call("/api/quiz/getQuizInfo.json", "type", "0", "gameId", "1").get("t");
        // The server sends t as JSON null when no guess is running, and that becomes null here.
        return t.isJsonNull() ? null : t.getAsJsonObject();
    }

    @Test
    public void withoutGameAccountTheGuessFlowScreenOpens() {
        GuessTests.logIn(GuessTests.newUser());
        GuessPersonalMainActivityPresenter screen = open();
        // The flow screen is started for a result only after the account check returns, so the
        // test waits until it is queued.
        GuessTests.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent circuit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GuesscCrcuitActivityPresenter.class.getName(), circuit.getComponent().getClassName());
        assertEquals(ResponseMessages.getMessage(20015), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void betGiveUpBetAgainSettleShareAndRechargeWhenShort() {
        GuessTests.User u = GuessTests.boundUser();
        GuessTests.logIn(u);
        GuessPersonalMainActivityPresenter screen = open();
        GuessTests.waitFor(() -> u.gameNickName.equals(text(screen, R.id.guess_person_gameid_tv)));

        // The rules show until read; reading them is kept by the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        GuessTests.waitFor(() -> u.call("/api/quiz/getRateInfo.json", "type", "0", "gameId", "1")
                .getAsJsonObject("t").get("needReadQuizDesc").getAsBoolean());

        // A preset bet of 2500, then giving it up while the countdown runs refunds it.
        screen.findViewById(R.id.guess_confirm_btn).performClick();
        confirm();
        GuessTests.waitFor(() -> "竞猜进行中".equals(text(screen, R.id.guess_guessing_tistatus_tv)));
        assertEquals(2500, runningGuess(u).get("quizGold").getAsInt());
        screen.findViewById(R.id.guess_guessing_giveup_btn).performClick();
        confirm();
        GuessTests.waitFor(screen::isFinishing);
        assertEquals("放弃下注成功", ShadowToast.getTextOfLatestToast());
        assertNull(runningGuess(u));

        // 7500 on winning the next ranked game, which is lost.
        GuessPersonalMainActivityPresenter again = open();
        // Waits for both the amount buttons and a non-empty odds text, so the bet is tapped only
        // after the rate info has loaded.
        GuessTests.waitFor(() -> text(again, R.id.guess_money_7500_rb) != null && text(again, R.id.guess_odds_tv).length() > 0);
        again.findViewById(R.id.guess_money_7500_rb).performClick();
        again.findViewById(R.id.guess_confirm_btn).performClick();
        confirm();
        GuessTests.waitFor(() -> "竞猜进行中".equals(text(again, R.id.guess_guessing_tistatus_tv)));
        GuessTests.api().playMatch(u.gameNickName, u.regionId, 4, false, 2, 7, 3);
        again.findViewById(R.id.guess_guessing_result_btn).performClick();
        GuessTests.waitFor(() -> "竞猜失败".equals(text(again, R.id.guess_result_result_tv)));
        // The first entry of the quiz list must carry status 3 after the lost match.
        assertEquals(3, u.call("/api/quiz/getQuizList.json", "offset", "0", "limit", "20", "gameId", "1")
                .getAsJsonObject("t").getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsInt());

        // Sharing the result shows the picture with the code, then hides the code again.
        again.findViewById(R.id.guess_result_guess_share_btn).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.qr_code_container_ll).getVisibility());
        Dialog share = ShadowDialog.getLatestDialog();
        GridView platforms = share.findViewById(R.id.dialog_share_content_gv);
        // Picks the first platform in the share grid, after which the QR container must turn
        // invisible again.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        GuessTests.waitFor(() -> again.findViewById(R.id.qr_code_container_ll).getVisibility() == View.INVISIBLE);
        again.findViewById(R.id.guess_result_guess_agin_btn).performClick();
        GuessTests.waitFor(() -> u.gameNickName.equals(text(again, R.id.guess_person_gameid_tv)));

        // 2500 gold left and no honour: a 5000 bet leads to recharging.
        GuessPersonalMainActivityPresenter last = open();
        // The wait also checks the cached wealth, so the amount checks run against the 2500
        // balance.
        GuessTests.waitFor(() -> SessionCache.userInfo.wealth.WealthNumber == 2500 && text(last, R.id.guess_odds_tv) != null
                && text(last, R.id.guess_odds_tv).length() > 0);
        // Another amount must lie in 1000..7500 and be a whole hundred.
        last.findViewById(R.id.guess_money_other_rb).performClick();
        ((EditText) last.findViewById(R.id.guess_gold_edt)).setText("1050");
        // 1050 is above 1000 but not a multiple of 100, so the whole-hundred message shows; 900
        // then fails the lower bound.
        last.findViewById(R.id.guess_confirm_btn).performClick();
        assertEquals(last.getString(R.string.guess_bet_validator_100), ShadowToast.getTextOfLatestToast());
        ((EditText) last.findViewById(R.id.guess_gold_edt)).setText("900");
        last.findViewById(R.id.guess_confirm_btn).performClick();
        assertEquals(last.getString(R.string.guess_bet_validator_low), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.guess_money_5000_rb).performClick();
        last.findViewById(R.id.guess_confirm_btn).performClick();
        // Two dialogs are confirmed in turn before the recharge screen starts for the 5000 bet,
        // which exceeds the 2500 held.
        confirm();
        confirm();
        assertEquals(RechargeActivityPresenter.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }
}
