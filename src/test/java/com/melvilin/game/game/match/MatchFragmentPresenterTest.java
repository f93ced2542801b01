package com.melvilin.game.game.match;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melvilin.game.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchFragmentPresenterTest {

    @Test
    public void matchPageSwitchesFromLoadingToItsContent() {
        StandIns.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MatchFragmentPresenter match = new MatchFragmentPresenter();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, match).commitNow();
        assertEquals(View.GONE, match.viewDelegate.contentView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, match.viewDelegate.contentView.getVisibility());
    }
}
