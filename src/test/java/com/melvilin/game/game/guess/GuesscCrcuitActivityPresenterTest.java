/*
 * Checks the guess flow screen's bind button, which becomes visible once the screen is ready. A
 * tap closes the screen and opens account creation for a logged-in user without a bound account,
 * or login once user data is cleared. It also checks that the rules screen shows its title.
 */
package com.melvilin.game.game.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.game.GuessTests;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.account.NewCreateAccountActivityPresenter;
import com.melvilin.game.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuesscCrcuitActivityPresenterTest {

    /**
     * Builds a fresh flow screen on each call, so the second call sees the cleared prefs; the
     * button is tapped only after it turns visible, and the screen must be finishing after the
     * tap.
     */
    private Intent openAndTapBind() {
        GuesscCrcuitActivityPresenter circuit = Robolectric.buildActivity(GuesscCrcuitActivityPresenter.class).setup().get();
        View bind = circuit.findViewById(R.id.guess_circuit_btn);
        GuessTests.waitFor(() -> bind.getVisibility() == View.VISIBLE);
        bind.performClick();
        assertTrue(circuit.isFinishing());
        return shadowOf(circuit).getNextStartedActivity();
    }

    @Test
    public void withoutBoundAccountTheButtonLeadsToBindingOrToLogin() {
        GuessTests.logIn(GuessTests.newUser());
        Intent bind = openAndTapBind();
        assertEquals(NewCreateAccountActivityPresenter.class.getName(), bind.getComponent().getClassName());
        assertEquals("竞猜流程", bind.getStringExtra("from"));

        // With UserPrefs cleared, the same button leads to login instead.
        UserPrefs.clear();
        assertEquals(LoginActivityPersenter.class.getName(), openAndTapBind().getComponent().getClassName());
    }

    @Test
    public void rulesScreenShowsTheRules() {
        StandIns.start();
        GuessRuleActivityPresenter rules = Robolectric.buildActivity(GuessRuleActivityPresenter.class).setup().get();
        assertEquals("竞猜规则", ((TextView) rules.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
