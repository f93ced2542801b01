/*
 * Drives the account list screen end to end under Robolectric, against the API that ApiCalls
 * reaches. setUp signs in and binds two nicknames in areas 2 and 3 of game type 1. The single test
 * then goes through the list one step after another: it shows the rows, filters them by area, sets
 * a default, unbinds and adds. tearDown deletes each binding the server returns for game 1 and
 * then clears the stored user. The list's adapter also holds a footer, so the helpers count rows
 * without it.
 */
package com.melvilin.game.main.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.model.AccountManagerRespBean.GameBindingInfoBean;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityPresenterTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.signIn();
        // Binds in areas 2 and 3. The test expects the area-2 nickname first with Status 1, and
        // the area-3 nickname as the only row once the list is filtered.
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "2", "gameNickName", "寒冰射手");
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "3", "gameNickName", "德邦总管");
    }

    @After
    public void tearDown() throws Exception {
        // Bindings are deleted before UserPrefs.clear runs, while the user is still signed in
        // locally.
        NewCreateAccountActivityPresenterTest.unbindAll();
        UserPrefs.clear();
    }

    /** The rows the list shows, without its footer. */
    private static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Returns -1 while no adapter is set, so a waitFor condition on the row count stays false
        // until the list is filled. For example, 3 adapter items with one footer give 2.
        return adapter == null ? -1 : adapter.getCount() - list.getFooterViewsCount();
    }

    private static GameBindingInfoBean row(ListView list, int position) {
        return (GameBindingInfoBean) list.getAdapter().getItem(position);
    }

    /** Long-presses a row and picks the action in the dialog that opens. */
    private static void longPress(ListView list, int position, String action) {
        // Calls the long-click listener directly, with a null view and an id equal to the
        // position. It then takes the newest dialog, so that listener call has to be the one that
        // opens it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView actions = dialog.findViewById(R.id.dialog_list_content_lv);
        // Compares each adapter item to the label with equals, so the dialog's items must be the
        // action strings themselves. A label that is not found fails the test instead of clicking
        // nothing.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (action.equals(actions.getAdapter().getItem(i))) {
                actions.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no action " + action);
    }

    @Test
    public void listsFiltersSetsDefaultUnbindsAndAdds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivityPresenter.class)
                .putExtra("from", "我的");
        final AccountManagerActivityPresenter activity =
                Robolectric.buildActivity(AccountManagerActivityPresenter.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.acount_account_content_lv);
        StandIns.waitFor(() -> rows(list) == 2);
        assertEquals("寒冰射手", row(list, 0).GameNickName);
        assertEquals(1, row(list, 0).Status);
        // Position 2 is the first position past the two rows, which is the footer that holds the
        // unbind-limit text.
        TextView limit = list.getAdapter().getView(2, null, list).findViewById(R.id.account_account_longclick_limit_day);
        assertEquals("(7天内有任何竞猜记录的账号禁止解绑!)", limit.getText().toString());

        // filter by area
        activity.findViewById(R.id.account_account_area_tv).performClick();
        // The area picker opens as a popup window. After grid position 2 is clicked, the header
        // shows that area's name and the list keeps one row, the second bound nickname.
        GridView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.base_pop_game_gv);
        areas.performItemClick(null, 2, 2);
        assertEquals("比尔吉沃特", ((TextView) activity.findViewById(R.id.account_account_area_tv)).getText().toString());
        assertEquals(1, rows(list));
        assertEquals("德邦总管", row(list, 0).GameNickName);

        // set the shown one as default: the server holds it and the list marks it
        longPress(list, 0, "设为默认");
        // The condition expects two rows again, so the reload after setting the default shows
        // every area, with the new default now at position 1.
        StandIns.waitFor(() -> rows(list) == 2 && row(list, 1).Status == 1 && row(list, 0).Status == 0);
        assertEquals("德邦总管", row(list, 1).GameNickName);
        // Checks the server too: only the chosen nickname has Status 1, and each other binding has
        // Status 0.
        JsonArray held = NewCreateAccountActivityPresenterTest.bindings();
        for (int i = 0; i < held.size(); i++) {
            JsonObject b = held.get(i).getAsJsonObject();
            assertEquals(b.get("GameNickName").getAsString().equals("德邦总管") ? 1 : 0, b.get("Status").getAsInt());
        }

        // unbind it: the list reloads with the other account only
        longPress(list, 1, "解除绑定");
        // Unbinding the default at position 1 leaves one row on screen and one binding on the
        // server.
        StandIns.waitFor(() -> rows(list) == 1 && "寒冰射手".equals(row(list, 0).GameNickName));
        assertEquals(1, NewCreateAccountActivityPresenterTest.bindings().size());

        // "+" opens the add screen for a result; its RESULT_OK reloads the list
        activity.viewDelegate.onRightClick(null);
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewCreateAccountActivityPresenter.class.getName(), add.getComponent().getClassName());
        assertEquals("7", add.getStringExtra(AccountManagerActivityPresenter.LIMIT_DAY_EXTRA));
        // Binds again on the server before RESULT_OK is delivered, so the reload that the result
        // triggers finds two bindings.
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "3", "gameNickName", "德邦总管");
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        StandIns.waitFor(() -> rows(list) == 2);
    }
}
