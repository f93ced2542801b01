/*
 * Exercises the withdrawal screens against the API that StandIns sets up. The tests cover applying
 * to withdraw honor points under the screen's rules, listing and paging past withdrawals, binding
 * and then editing the payout account, and the error state when the info request cannot reach a
 * server. Each test signs in either a fresh user or the shared earner. The earner's setup is
 * costly, so it runs once and its login reply is cached in a static field; @After clears the
 * session, and later sign-ins of the earner restore the session from that cached reply. layOut is
 * also used by the recharge tests to give a list a small window for scrolling.
 */
package com.melvilin.game.main.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.main.transaction.collect.BandAliPayActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectActivitPresenter;
import com.melvilin.game.main.transaction.collect.CollectProgressActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectRecordtActivityPresenter;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectScreensTest {

    /** One user for the withdrawal tests: it has a withdrawal account and honor points from won guesses. */
    private static JsonObject earner;

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Signs out, so that no later test finds this user logged in. */
    @After
    public void signOut() {
        UserPrefs.clear();
    }

    /**
     * Signs the earner in; the first time it binds a withdrawal account and wins four ten-kill guesses
     * (a guess keeps its game account bound, so only this user ever binds 暗夜猎手).
     */
    private static void signInEarner() throws Exception {
        // Later calls skip the server and write the cached id, name and token back into UserPrefs,
        // since @After wiped them; the bound account and the honor points stay on the server from
        // the first call.
        if (earner != null) {
            UserPrefs.setSessionFlag(true);
            UserPrefs.setUserId(earner.get("id").getAsLong());
            UserPrefs.setUsername(earner.get("userName").getAsString());
            UserPrefs.setToken(earner.get("token").getAsString());
            return;
        }
        // StandIns.signIn returns the login reply, whose id, userName and token are kept for the
        // fast path above.
        JsonObject user = StandIns.signIn();
        ApiCalls.call("/withdrawal/bindingAccount.json", "account", "earner@example.com", "accountName", "张三");
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "1", "gameNickName", "暗夜猎手");
        for (int i = 0; i < 4; i++) {
            // Each round bets 7500 gold on a quiz, plays a match for the bound game name whose
            // result wins the guess, and then ends the quiz so that honor points are paid out.
            ApiCalls.call("/api/quiz/startQuiz.json", "gameId", "1", "type", "1", "mode", "3", "betGold", "7500");
            StandIns.api.playMatch("暗夜猎手", 1, 3, true, 12, 1, 5);
            // The quiz id is read back from getQuizInfo, since the reply to startQuiz is not used.
            String quizId = ApiCalls.call("/api/quiz/getQuizInfo.json", "gameId", "1", "type", "0")
                    .getAsJsonObject("t").get("id").getAsString();
            ApiCalls.call("/api/quiz/endQuiz.json", "quizId", quizId);
        }
        // The reply is cached only after every round has gone through, so an exception part way
        // leaves earner null.
        earner = user;
    }

    private static JsonObject info() throws Exception {
        // Returns the t object of the withdrawal info reply, read straight from the server rather
        // than from a screen.
        return ApiCalls.call("/withdrawal/getWithdrawalInfo.json").getAsJsonObject("t");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        // Every screen here reads a from extra, so the same fixed value is passed to each.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", "我的");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A short list window, so that only the first rows show and the end is reached by scrolling. */
    static void layOut(View list) {
        // Measures and lays out the view at 1080 by 200 pixels; calling this again after a scroll
        // lets the list place the rows that are now in view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void withdrawsHonorByTheRulesAndShowsItsProgress() throws Exception {
        signInEarner();
        // Honor is read before the screen opens, so it can be compared with the screen's label and
        // with the balance left after withdrawing.
        final long honor = info().get("honor").getAsLong();
        final CollectActivitPresenter activity = open(CollectActivitPresenter.class, intent(CollectActivitPresenter.class));
        StandIns.waitFor(() -> text(activity, R.id.transaction_honor_tv).equals("" + honor));
        assertEquals("earner@example.com", text(activity, R.id.collect_account_tv));
        EditText amount = activity.findViewById(R.id.transaction_money_edt);
        Button confirm = activity.findViewById(R.id.transaction_confirm);

        // An empty amount is refused with a toast before any request is made.
        confirm.performClick();
        assertEquals(string(R.string.collect_collect_honor_null), ShadowToast.getTextOfLatestToast());
        amount.setText("20000");
        // With 20000 typed, the button is disabled, and a click still gives the not-collect toast.
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        assertEquals(string(R.string.collect_collect_honor_not_collect), ShadowToast.getTextOfLatestToast());
        amount.setText("25100");
        confirm.performClick();
        // 25100 is not a multiple of 250 (25100 / 250 = 100.4), so it is refused.
        assertEquals("提现荣誉点必须是250的整数倍", ShadowToast.getTextOfLatestToast());
        // An amount above the balance is not taken: the field keeps the 25100 typed before.
        amount.setText("" + (honor + 250));
        assertEquals("25100", amount.getText().toString());

        amount.setText("25000");
        // At 250 points to 1 RMB, 25000 points gives ￥100.00, and the button is enabled again.
        assertEquals("￥100.00(250荣誉=1RMB)", text(activity, R.id.collect_money_tv));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // A successful application finishes the screen, and the server balance then falls by
        // exactly 25000.
        StandIns.waitFor(activity::isFinishing);
        assertEquals(honor - 25000, info().get("honor").getAsLong());

        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectProgressActivityPresenter.class.getName(), progress.getComponent().getClassName());
        final CollectProgressActivityPresenter shown = open(CollectProgressActivityPresenter.class, progress);
        // The progress screen loads the order on its own, so the test waits until its first step
        // names the 100.0 amount and the bound account.
        StandIns.waitFor(() -> text(shown, R.id.collect_progress_tips_first_tv).endsWith("申请提现100.0元到账户earner@example.com"));
        ImageView first = shown.findViewById(R.id.collect_progress_first_iv);
        // The first step's dot must be drawn from the blue dot resource.
        assertEquals(R.mipmap.ic_collect_process_blue_dot, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordsRefreshLoadMoreAndOpenTheirProgress() throws Exception {
        signInEarner();
        // A withdrawal is made first so that at least one record exists; the total from page 1
        // (page size 20) is the count the screen must list.
        ApiCalls.call("/withdrawal/applyWithdrawal.json", "honor", "25000", "total", "100", "type", "0");
        final int count = ApiCalls.call("/withdrawal/selectOrderList.json", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("t").get("total").getAsInt();
        final CollectRecordtActivityPresenter activity =
                open(CollectRecordtActivityPresenter.class, intent(CollectRecordtActivityPresenter.class));
        // getRecords is null until the first page arrives, so it is checked for null before its
        // size is read.
        StandIns.waitFor(() -> activity.viewDelegate.getRecords() != null && activity.viewDelegate.getRecords().size() == count);

        // pull to refresh reads page 1 again, with the withdrawal made since
        ApiCalls.call("/withdrawal/applyWithdrawal.json", "honor", "25000", "total", "100", "type", "0");
        XRecyclerView list = activity.findViewById(R.id.collect_record_recyclerview);
        // The list is taken from the layout, and setRefreshing(true) starts the same load as a
        // pull.
        list.setRefreshing(true);
        StandIns.waitFor(() -> activity.viewDelegate.getRecords().size() == count + 1);

        // scrolled to the end, loading more past the last page adds nothing
        layOut(list);
        // Laying the list out before and after the scroll gives it both its size and its new
        // position; the idle scroll state then lets it see the end and ask for more.
        list.scrollToPosition(count + 1);
        layOut(list);
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        // No change is expected, so instead of waiting on a condition the test gives the load
        // about twenty rounds of 20 ms before checking that the size is unchanged.
        for (int i = 0; i < 20; i++) {
            StandIns.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertEquals(count + 1, activity.viewDelegate.getRecords().size());

        // the newest row opens its progress
        list.scrollToPosition(0);
        layOut(list);
        // The adapter holds one row before the records, so position 1 is the first record, the
        // newest one.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectProgressActivityPresenter.class.getName(), progress.getComponent().getClassName());
        // The progress screen must receive the id of that newest record.
        assertEquals(activity.viewDelegate.getRecords().get(0).id, progress.getLongExtra("orderId", -1));
    }

    @Test
    public void withoutAccountTheDialogLeadsToBindingThenEditing() throws Exception {
        // A fresh user has no account bound, so the screen opens the bind prompt once its info
        // arrives.
        StandIns.signIn();
        final CollectActivitPresenter activity = open(CollectActivitPresenter.class, intent(CollectActivitPresenter.class));
        StandIns.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.dialog_collect_bind_content),
                ((TextView) dialog.findViewById(R.id.confirm_dialog_message_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_dialog_second_btn).performClick();
        // The bind form is started for a result, which lets the withdrawal screen reload when the
        // form returns.
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BandAliPayActivityPresenter.class.getName(), bind.getComponent().getClassName());

        final BandAliPayActivityPresenter form = open(BandAliPayActivityPresenter.class, bind);
        // The test waits until the form's day label is filled, a sign that its load has finished,
        // before pressing confirm with empty fields.
        StandIns.waitFor(() -> text(form, R.id.collect_bindalipay_day_tv).startsWith("3天内"));
        form.findViewById(R.id.collect_bindalipay_confirm_btn).performClick();
        assertEquals(string(R.string.collect_account_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.collect_bindalipay_account_edt)).setText("me+1@example.com");
        ((EditText) form.findViewById(R.id.collect_bindalipay_name_edt)).setText("李四");
        form.findViewById(R.id.collect_bindalipay_confirm_btn).performClick();
        StandIns.waitFor(form::isFinishing);
        // The form finishes with RESULT_OK only after the server has stored the account.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("me+1@example.com", info().get("account").getAsString());

        // Each activity here is built separately, so the result is handed back by hand with
        // receiveResult; the screen then reloads and shows the new account.
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, null);
        StandIns.waitFor(() -> text(activity, R.id.collect_account_tv).equals("me+1@example.com"));

        // editing: the form comes filled in; unchanged is refused, a new name goes to the edit call
        final BandAliPayActivityPresenter edit = open(BandAliPayActivityPresenter.class, intent(BandAliPayActivityPresenter.class));
        // Opened without a result request, the form fills itself from the server, and the test
        // waits until the bound name appears.
        StandIns.waitFor(() -> text(edit, R.id.collect_bindalipay_name_edt).equals("李四"));
        edit.findViewById(R.id.collect_bindalipay_confirm_btn).performClick();
        assertEquals(string(R.string.collect_bind_info_not_edit), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.collect_bindalipay_name_edt)).setText("王五");
        edit.findViewById(R.id.collect_bindalipay_confirm_btn).performClick();
        StandIns.waitFor(edit::isFinishing);
        // The changed name reaches the server as transfer_name.
        assertEquals("王五", info().get("transfer_name").getAsString());
    }

    @Test
    public void withoutAServerTheWithdrawalScreenShowsTheError() throws Exception {
        StandIns.signIn();
        String url = ApiUrls.WITHDRAWAL_INFO_URL;
        // Nothing is expected to listen on port 1 of the loopback address, so the info request
        // fails.
        ApiUrls.WITHDRAWAL_INFO_URL = "http://127.0.0.1:1/withdrawal/getWithdrawalInfo.json";
        try {
            final CollectActivitPresenter activity = open(CollectActivitPresenter.class, intent(CollectActivitPresenter.class));
            // The error state hides both the loading view and the content.
            StandIns.waitFor(() -> activity.viewDelegate.loadView.getVisibility() == View.GONE
                    && activity.viewDelegate.contentView.getVisibility() == View.GONE);
        } finally {
            // The static URL is restored even if the wait fails, since other tests share it.
            ApiUrls.WITHDRAWAL_INFO_URL = url;
        }
    }
}
