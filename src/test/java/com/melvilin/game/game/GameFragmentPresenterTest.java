package com.melvilin.game.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.game.guess.GuessFragmentPresenter;
import com.melvilin.game.widgets.lazyviewpager.LazyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentPresenterTest {

    @Test
    public void gameTabShowsTheGuessPageAndFollowsTheMainToggle() {
        StandIns.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameFragmentPresenter()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        LazyViewPager pager = host.findViewById(R.id.viewpager_lvp);
        assertEquals(0, pager.getCurrentItem());
        boolean guessPage = false;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            guessPage |= f instanceof GuessFragmentPresenter;
        }
        assertTrue(guessPage);
        assertEquals("英雄联盟", ((TextView) host.findViewById(R.id.game_guess_current_game_tv)).getText().toString());

        GameFragmentPresenter.currentIndex = 1;
        LocalBroadcastManager.getInstance(host).sendBroadcast(
                new Intent("game_toggle_status_change").putExtra("game_toggle_tatus", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, GameFragmentPresenter.currentIndex);
        assertEquals(0, pager.getCurrentItem());
    }
}
