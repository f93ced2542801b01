/*
 * Robolectric test of the ranking screen, served by the API held by StandIns. Opened with a "from"
 * extra, the screen titles its back navigation with that text. It first lists one ranking, and
 * after the third tab is chosen it lists another ranking in its place, with a changed column
 * header.
 */
package com.melvilin.game.find.seniority;

import static com.melvilin.game.find.ScreenTests.await;
import static com.melvilin.game.find.ScreenTests.closeScreens;
import static com.melvilin.game.find.ScreenTests.open;
import static com.melvilin.game.find.ScreenTests.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeniorityPlaceActivityPresenterTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Before
    public void setUp() {
        // StandIns.start runs before each test, so the screen's requests have a server to answer
        // them from the moment it opens.
        StandIns.start();
    }

    @Test
    public void showsTheDailyWinsThenTheWeeklyLossesOfTheServer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeniorityPlaceActivityPresenter.class);
        intent.putExtra("from", "首页");
        SeniorityPlaceActivityPresenter screen =
                open(SeniorityPlaceActivityPresenter.class, intent);
        final View list = screen.findViewById(R.id.recyclerview);
        // The navigation text is the "from" extra exactly as it was passed.
        assertEquals("首页", ((TextView) screen.findViewById(R.id.toolbar_navigation_tv)).getText().toString());

        await(() -> shown(list).contains("风中追风|疾风少年|80%|1.2W|"));
        // The row belonging to the other tab's ranking is absent, so only one ranking is listed at
        // a time.
        assertFalse(shown(list).contains("不服来战"));

        screen.findViewById(R.id.seniority_rb3).performClick();
        await(() -> shown(list).contains("不服来战|快乐上单|21%|2.2W|"));
        // The gold column header changes with the tab, and the first tab's row must be gone from
        // the list.
        assertEquals("竞猜损失", ((TextView) screen.findViewById(R.id.seniority_get_gold_tv)).getText().toString());
        assertFalse(shown(list).contains("风中追风"));
    }
}
