/*
 * Runs the recharge flow with a signed-in user against the API that StandIns sets up. The tests
 * cover picking an amount and seeing the gold it buys, paying through WeChat and Alipay, a WeChat
 * answer of paid that the server never confirms, the error state when the rate request fails, the
 * success screen, and the paged order list. The answer that WeChat delivers to the app's entry
 * screen is set by the static WXAPIFactory.payErrCode. tearDown puts that code back to -2 and
 * clears the session. orders() reads the server's list to check the orders the screens created.
 */
package com.melvilin.game.main.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeRecordActivityPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeSucessActivityPresenter;
import com.melvilin.game.wxapi.WXPayEntryActivity;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.signIn();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", "我的");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's orders on the server, newest first. */
    private static JsonArray orders() throws Exception {
        // A single page of 100 is taken as all of the user's orders; these tests make at most 22.
        return ApiCalls.call("/api/payrecord/payRecordList.json", "pageNum", "1", "pageSize", "100")
                .getAsJsonObject("t").getAsJsonArray("list");
    }

    @Test
    public void amountsGiveGoldAndBothPayWaysAnswerUnpaid() throws Exception {
        final RechargeActivityPresenter activity = Robolectric.buildActivity(RechargeActivityPresenter.class,
                intent(RechargeActivityPresenter.class)).setup().get();
        final GridView amounts = activity.findViewById(R.id.recharge_money_gv);
        // The grid is filled only after the rate reply, with five cells, the last of which is the
        // typed "other" amount.
        StandIns.waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() == 5);
        // The first amount is selected at start and gives 60 gold.
        assertEquals("60", text(activity, R.id.recharge_diamond_count_tv));
        // Position 3 gives 5000 gold plus a 500 bonus, 5500 in all.
        amounts.performItemClick(null, 3, 3);
        assertEquals("5500", text(activity, R.id.recharge_diamond_count_tv));
        assertEquals("充值5000 + 赠送500", text(activity, R.id.recharge_diamond_give_tv));

        // "other": the typed amount decides the gold
        amounts.performItemClick(null, 4, 4);
        EditText other = activity.findViewById(R.id.recharge_money_edt);
        assertTrue(other.isShown());
        // Choosing other shows the text field and resets the gold to 0 until something is typed.
        assertEquals("0", text(activity, R.id.recharge_diamond_count_tv));
        activity.findViewById(R.id.recharge_confirm_btn).performClick();
        assertEquals(activity.getString(R.string.recharge_money_text_tips), ShadowToast.getTextOfLatestToast());
        other.setText("120");
        // 120 gives 1200 gold plus a 60 bonus, 1260 in all.
        assertEquals("1260", text(activity, R.id.recharge_diamond_count_tv));
        assertEquals("充值1200 + 赠送60", text(activity, R.id.recharge_diamond_give_tv));

        // WeChat: the order is made, WeChat answers to the app's entry screen, unpaid
        activity.findViewById(R.id.recharge_confirm_btn).performClick();
        // The order is requested before WeChat is reached, so the test waits for the entry screen
        // to be started.
        StandIns.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // With the default payErrCode, the entry screen reports the payment cancelled and finishes
        // at once.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get().isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The list is newest first, so index 0 is the order just made; its type 2 marks WeChat.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(120.0, order.get("oTotalFee").getAsDouble(), 0);
        assertEquals(1260, order.get("oGold").getAsInt());
        assertEquals(2, order.get("oPayType").getAsInt());
        // A payment that did not go through leaves the recharge screen open for another try.
        assertFalse(activity.isFinishing());

        // Alipay: the order is made, the pay call answers unpaid
        activity.findViewById(R.id.recharge_paytype_alipay_rl).performClick();
        // Tapping the Alipay row checks its box and clears WeChat's.
        assertTrue(((CheckBox) activity.findViewById(R.id.recharge_paytype_alipay_cb)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.recharge_paytype_wechat_cb)).isChecked());
        activity.findViewById(R.id.recharge_confirm_btn).performClick();
        // The Alipay answer arrives asynchronously, so the toast text is polled.
        StandIns.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // There are now two orders, and the newer has type 3 for Alipay.
        assertEquals(2, orders().size());
        assertEquals(3, orders().get(0).getAsJsonObject().get("oPayType").getAsInt());
        assertFalse(activity.isFinishing());
    }

    /** Back to unpaid, and signed out so that no later test finds this user logged in. */
    @After
    public void tearDown() {
        // payErrCode is static, so it is reset here whether or not the test changed it.
        WXAPIFactory.payErrCode = -2;
        UserPrefs.clear();
    }

    @Test
    public void aPaidWechatAnswerIsCheckedWithTheServerUntilItGivesUp() throws Exception {
        // 0 makes the WeChat answer a successful payment.
        WXAPIFactory.payErrCode = 0;
        final RechargeActivityPresenter activity = Robolectric.buildActivity(RechargeActivityPresenter.class,
                intent(RechargeActivityPresenter.class)).setup().get();
        final GridView amounts = activity.findViewById(R.id.recharge_money_gv);
        StandIns.waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() == 5);
        // No cell is picked, so the first amount is used.
        activity.findViewById(R.id.recharge_confirm_btn).performClick();
        StandIns.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Building the entry screen delivers the paid answer, which shows the success toast and
        // starts the checks with the server.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // the stand-in's order stays unpaid: after its tries the screen says so and stays open
        StandIns.waitFor(() -> {
            // Each poll advances the main looper by 2 s so that the screen's delayed re-checks
            // run; once they stop, it shows the unpaid toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return "订单尚未支付".equals(ShadowToast.getTextOfLatestToast());
        });
        // The server still has the order at oStatus 0, so it was never marked paid.
        assertEquals(0, orders().get(0).getAsJsonObject().get("oStatus").getAsInt());
        assertFalse(activity.isFinishing());
        // No success screen was started.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void withoutAServerTheRechargeScreenShowsTheError() throws Exception {
        String url = ApiUrls.CURRENCY_SCALE_URL;
        // Nothing is expected to listen on port 1 of the loopback address, so the rate request
        // fails.
        ApiUrls.CURRENCY_SCALE_URL = "http://127.0.0.1:1/order/getCurrencyScale.json";
        try {
            final RechargeActivityPresenter activity = Robolectric.buildActivity(RechargeActivityPresenter.class,
                    intent(RechargeActivityPresenter.class)).setup().get();
            // The error state hides both the loading view and the content.
            StandIns.waitFor(() -> activity.viewDelegate.loadView.getVisibility() == View.GONE
                    && activity.viewDelegate.contentView.getVisibility() == View.GONE);
        } finally {
            ApiUrls.CURRENCY_SCALE_URL = url;
        }
    }

    @Test
    public void successScreenShowsTheGoldAndCloses() {
        // The success screen reads the gold from the intent and shows it in its message.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), RechargeSucessActivityPresenter.class)
                .putExtra("gold", 1260).putExtra("from", "我的");
        RechargeSucessActivityPresenter activity =
                Robolectric.buildActivity(RechargeSucessActivityPresenter.class, paid).setup().get();
        assertEquals("恭喜您获得1260钻石", text(activity, R.id.recharge_success_gold_tv));
        // The confirm button closes the screen.
        activity.findViewById(R.id.recharge_success_confirm_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordsLoadMoreAndRefresh() throws Exception {
        // 21 orders is one more than a page of 20, so the second page holds exactly one.
        for (int i = 0; i < 21; i++) {
            ApiCalls.call("/order/createOrder.json", "body", "充值60金币", "subject", "充值60金币", "total_fee", "6",
                    "orderGold", "60", "oPayType", "3");
        }
        final RechargeRecordActivityPresenter activity = Robolectric.buildActivity(RechargeRecordActivityPresenter.class,
                intent(RechargeRecordActivityPresenter.class)).setup().get();
        // The first load shows page 1 only: 20 records.
        StandIns.waitFor(() -> activity.viewDelegate.getRecords() != null && activity.viewDelegate.getRecords().size() == 20);

        // scrolled to the end: the second page is added
        XRecyclerView list = activity.findViewById(R.id.recharge_record_recyclerview);
        CollectScreensTest.layOut(list);
        // Position 21 is past the last row, which puts the list at its end so that the idle state
        // loads page 2.
        list.scrollToPosition(21);
        CollectScreensTest.layOut(list);
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        // Page 2 adds the 21st order.
        StandIns.waitFor(() -> activity.viewDelegate.getRecords().size() == 21);

        // pull to refresh starts again at page 1, newest first
        ApiCalls.call("/order/createOrder.json", "body", "充值300金币", "subject", "充值300金币", "total_fee", "30",
                "orderGold", "300", "oPayType", "3");
        // Refreshing reloads page 1 only, so the list drops back to 20 rows, starting with the
        // 30-yuan order just made.
        list.setRefreshing(true);
        StandIns.waitFor(() -> activity.viewDelegate.getRecords().size() == 20
                && activity.viewDelegate.getRecords().get(0).oTotalFee == 30);
    }
}
