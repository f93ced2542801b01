/*
 * Checks the menu screens that lead into recharge and withdrawal: each tapped row must start the
 * right screen and pass the right from extra. In most rows that extra is the hub's own title
 * string. No user is signed in for these tests.
 */
package com.melvilin.game.main.transaction;

import android.app.Activity;
import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.transaction.collect.BandAliPayActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectActivitPresenter;
import com.melvilin.game.main.transaction.collect.CollectMainActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectRecordtActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeMainActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeRecordActivityPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HubScreensTest {

    /** The app reads the API setting once, so it is set before any screen runs. */
    @Before
    public void setUp() {
        StandIns.start();
    }

    private static <T extends Activity> T open(Class<T> hub) {
        // The hubs receive a from extra of their own; the asserts show it is not the value they
        // pass on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), hub).putExtra("from", "我的");
        return Robolectric.buildActivity(hub, intent).setup().get();
    }

    /** Taps the row and checks the screen it opened and the "from" it passed. */
    private static void assertOpens(Activity hub, int row, Class<?> screen, String from) {
        hub.findViewById(row).performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so each call
        // sees only the screen started by the row just tapped.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("from"));
    }

    @Test
    public void transactionHub() {
        TransactionActivityPresenter hub = open(TransactionActivityPresenter.class);
        // The rows of this hub pass its navigation title as from.
        String from = hub.getString(R.string.home_nagigationView_transaction);
        assertOpens(hub, R.id.transaction_sufficient_rl, RechargeActivityPresenter.class, from);
        assertOpens(hub, R.id.transaction_collect_rl, CollectActivitPresenter.class, from);
        assertOpens(hub, R.id.transaction_collect_account_rl, BandAliPayActivityPresenter.class, from);
        hub.findViewById(R.id.transaction_collect_record_rl).performClick();
        assertEquals(hub.getString(R.string.module_not_finish), ShadowToast.getTextOfLatestToast());
        // The toolbar back button finishes the hub.
        hub.findViewById(R.id.friens_list_toolbar_back).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void withdrawalAndRechargeHubs() {
        CollectMainActivityPresenter collect = open(CollectMainActivityPresenter.class);
        String from = collect.getString(R.string.home_nagigationView_collect);
        // The withdraw row passes two spaces as from, while the other rows of this hub pass its
        // title.
        assertOpens(collect, R.id.collect_main_rl, CollectActivitPresenter.class, "  ");
        assertOpens(collect, R.id.collect_main_account_rl, BandAliPayActivityPresenter.class, from);
        assertOpens(collect, R.id.collect_main_record_rl, CollectRecordtActivityPresenter.class, from);

        RechargeMainActivityPresenter recharge = open(RechargeMainActivityPresenter.class);
        // The recharge hub's rows pass the recharge title instead.
        from = recharge.getString(R.string.recharge_title);
        assertOpens(recharge, R.id.recharge_main_rl, RechargeActivityPresenter.class, from);
        assertOpens(recharge, R.id.recharge_main_record_rl, RechargeRecordActivityPresenter.class, from);
    }
}
