/*
 * Checks the message list: it shows 15 rows on open, a refresh keeps the count at 15, and
 * scrolling to the end appends 15 more.
 */
package com.melvilin.game.main.message;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageNotifyActivityPresenterTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Rows of the list, without the refresh header and the load-more footer. */
    private static int rows(XRecyclerView list) {
        // Subtracts the refresh header and the load-more footer, so 17 adapter items give 15 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void listShowsThenRefreshReplacesAndLoadMoreAppends() {
        MessageNotifyActivityPresenter activity =
                Robolectric.buildActivity(MessageNotifyActivityPresenter.class).setup().get();
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.recharge_record_recyclerview);
        assertEquals(15, rows(list));
        // Measure and layout create the child views, so findViewById can reach the first row's
        // title.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("习近平致中国医学科学院成立60周年的贺信",
                ((TextView) list.findViewById(R.id.message_notify_item_title_tv)).getText().toString());

        list.setRefreshing(true);
        assertEquals(15, rows(list));
        // Idles the main looper for two seconds of simulated time, so delayed work from the
        // refresh runs before the load-more step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.layout(0, 0, 480, 800);
        // Scrolling to the last position and laying out again brings the footer into view. The
        // idle scroll state then triggers the load, which brings the rows to 30.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(30, rows(list));
    }
}
