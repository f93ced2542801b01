package com.melvilin.game.main;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.home.HomeFragmentPresenter;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityPresenterTest {

    @Before
    public void setUp() {
        StandIns.start();
        // A guest: the saved token is cached in a static field, so earlier tests' logins stay otherwise.
        UserPrefs.clear();
    }

    private MainActivityPresenter startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityPresenter.class)
                .putExtra("m_t_c", "m_t_t_h");
        return Robolectric.buildActivity(MainActivityPresenter.class, intent).setup().get();
    }

    @Test
    public void opensOnHomeTabAndSwitchesToTheMinePanel() {
        MainActivityPresenter main = startMain();
        FragmentManager manager = main.getSupportFragmentManager();
        assertTrue(manager.findFragmentByTag("m_t_t_h") instanceof HomeFragmentPresenter);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wca_toggleswitch).getVisibility());

        main.findViewById(R.id.main_mine_tab_rb).performClick();
        assertTrue(manager.findFragmentByTag("m_t_t_h").isHidden());
        MainLeftFragmentPresenter mine = (MainLeftFragmentPresenter) manager.findFragmentByTag("m_t_t_m");
        assertTrue(mine.isVisible());
        TextView title = main.findViewById(R.id.main_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(main.getString(R.string.main_tab_mine), title.getText().toString());
        // The panel's delegate was made and both setup hooks ran: a guest sees the menu and the login links.
        View panel = mine.getView();
        assertEquals(5, ((ListView) panel.findViewById(R.id.main_left_item_lv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.main_left_login_ll).getVisibility());
        assertEquals(View.VISIBLE, mine.viewDelegate.contentView.getVisibility());
    }
}
