/*
 * Robolectric test of the game tab on the main screen. Before the tab is chosen, the guess-circuit
 * button in the toolbar is gone. Choosing the tab shows the guess page with its current game, sets
 * the main title to the game tab's name and shows the button. A click on the button then starts
 * GuesscCrcuitActivityPresenter.
 */
package com.melvilin.game.game;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.game.guess.GuesscCrcuitActivityPresenter;
import com.melvilin.game.main.MainActivityPresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentPresenterTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Test
    public void gameTabOfTheMainScreenShowsTheGuessPageAndTheCircuitButton() {
        // The server is started before the main screen opens, so the game page's requests can be
        // answered.
        StandIns.start();
        MainActivityPresenter main = open(MainActivityPresenter.class, null);
        View circuit = main.findViewById(R.id.toolbar_right_guess_circuit_iv);
        assertEquals(View.GONE, circuit.getVisibility());

        main.findViewById(R.id.main_game_tab_rb).performClick();
        // The guess page appears only after the tab click has been handled, so the test polls
        // until its current-game view exists.
        await(() -> main.findViewById(R.id.game_guess_current_game_tv) != null);
        TextView game = main.findViewById(R.id.game_guess_current_game_tv);
        assertTrue(game.isShown());
        assertEquals("英雄联盟", game.getText().toString());
        assertEquals(main.getString(R.string.main_tab_game),
                ((TextView) main.findViewById(R.id.main_title)).getText().toString());

        // The same toolbar view found before the click is now shown, so choosing the tab makes
        // that view visible rather than adding a new one.
        assertTrue(circuit.isShown());
        circuit.performClick();
        assertEquals(GuesscCrcuitActivityPresenter.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
