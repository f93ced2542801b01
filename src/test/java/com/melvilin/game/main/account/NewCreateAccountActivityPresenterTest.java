/*
 * Tests the add-account screen. The bind helper opens the screen with the limit extra and a from
 * label, waits for three areas, picks one by name, types the nickname and presses bind. Each test
 * then checks the toast, whether the screen finished, and the server's bindings. bindings and
 * unbindAll are package-level helpers that the account list test also uses, and both go through
 * ApiCalls for game 1.
 */
package com.melvilin.game.main.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.http.model.AccountAreaInfoRespBean.AreaListBean;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.util.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCreateAccountActivityPresenterTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.signIn();
    }

    /** Frees the game accounts this user bound, so that other tests can bind them again. */
    @After
    public void tearDown() throws Exception {
        unbindAll();
        UserPrefs.clear();
    }

    /**
     * Reads the array at t.gameBindingInfo in the getAccounts answer. If either key is missing,
     * Gson's getter returns null and the chained call throws a NullPointerException.
     */
    static JsonArray bindings() throws Exception {
        return ApiCalls.call("/api/gameAccount/getAccounts.json", "gameId", "1")
                .getAsJsonObject("t").getAsJsonArray("gameBindingInfo");
    }

    /**
     * Deletes each binding by its Id. With no bindings, no request is sent.
     */
    static void unbindAll() throws Exception {
        for (JsonElement e : bindings()) {
            ApiCalls.call("/api/gameAccount/del.json", "gameAccountId", e.getAsJsonObject().get("Id").getAsString());
        }
    }

    /** Opens the screen as the account list does, picks the area, types the nickname and binds. */
    private NewCreateAccountActivityPresenter bind(String area, String nickName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCreateAccountActivityPresenter.class)
                .putExtra(AccountManagerActivityPresenter.LIMIT_DAY_EXTRA, "7").putExtra("from", "我的账号");
        final NewCreateAccountActivityPresenter activity =
                Robolectric.buildActivity(NewCreateAccountActivityPresenter.class, intent).setup().get();
        assertEquals("英雄联盟", ((TextView) activity.findViewById(R.id.account_bind_area_game_tv)).getText().toString());
        final GridView areas = activity.findViewById(R.id.account_bind_area_content_gv);
        // The area step must list exactly three areas before one is picked.
        StandIns.waitFor(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        int position = 0;
        // Searches the items by AreaName with no bound check, so area must be one of the listed
        // names.
        while (!area.equals(((AreaListBean) areas.getAdapter().getItem(position)).AreaName)) {
            position++;
        }
        areas.performItemClick(null, position, position);
        // The nickname field is looked up through waitFor because it only exists once the area
        // click has moved to the next step.
        StandIns.waitFor(() -> activity.findViewById(R.id.account_bind_id_id_edt) != null);
        assertEquals(area, ((TextView) activity.findViewById(R.id.account_bind_id_area_tv)).getText().toString());
        assertEquals("(7天内有任何竞猜记录的账号禁止解绑!)",
                ((TextView) activity.findViewById(R.id.acount_bind_limit_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.account_bind_id_id_edt)).setText(nickName);
        // Returns right after the click, and each caller waits for its own outcome.
        activity.findViewById(R.id.account_bind_id_bind_btn).performClick();
        return activity;
    }

    @Test
    public void bindsTheNicknameInThePickedArea() throws Exception {
        final NewCreateAccountActivityPresenter activity = bind("祖安", "无双剑姬");
        // A successful bind finishes the screen with RESULT_OK, and the server then holds one
        // binding with the picked region's name.
        StandIns.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonArray list = bindings();
        assertEquals(1, list.size());
        assertEquals("无双剑姬", list.get(0).getAsJsonObject().get("GameNickName").getAsString());
        assertEquals("祖安", list.get(0).getAsJsonObject().get("RegionName").getAsString());
    }

    @Test
    public void answersAlreadyBoundAndTooLowLevel() throws Exception {
        // Binds this nickname through the API first, so the screen's attempt gets the
        // already-bound answer.
        ApiCalls.call("/api/gameAccount/bind.json", "gameType", "1", "areaId", "3", "gameNickName", "德邦总管");
        NewCreateAccountActivityPresenter activity = bind("比尔吉沃特", "德邦总管");
        StandIns.waitFor(() -> "该账号已经被绑定过".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // A second screen, with a nickname the server rejects for its level. Neither failure
        // finishes its screen, and the server still holds only the binding made beforehand.
        final NewCreateAccountActivityPresenter low = bind("艾欧尼亚", "新手上路");
        StandIns.waitFor(() -> "请绑定等级为30级的英雄联盟账号！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(low.isFinishing());
        assertEquals(1, bindings().size());

        // back goes one step at a time: nickname, then the area step closes the screen
        TextView back = low.findViewById(R.id.toolbar_navigation_tv);
        // The toolbar back label shows the from extra that bind passed in.
        assertEquals("我的账号", back.getText().toString());
        // Back from the nickname step pops to one back-stack entry, the area step. The toolbar
        // back then finishes the screen.
        low.onBackPressed();
        StandIns.waitFor(() -> low.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertFalse(low.isFinishing());
        back.performClick();
        assertTrue(low.isFinishing());
    }
}
