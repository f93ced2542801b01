/*
 * Checks the avatar picker. Picking grid position 2 and confirming uploads avatar 3 and stores it
 * locally. Confirming the avatar already stored, 0, sends nothing and keeps the screen open. Each
 * test reads the server's avatarId through ApiCalls to compare.
 */
package com.melvilin.game.main.avatar;

import android.widget.GridView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AvatarSelectActivityPresenterTest {

    private AvatarSelectActivityPresenter activity;

    @Before
    public void setUp() throws Exception {
        StandIns.signIn();
        // Starts from avatar 0, so the second test's confirm finds no change.
        UserPrefs.setAvatarsId(0);
        activity = Robolectric.buildActivity(AvatarSelectActivityPresenter.class).setup().get();
    }

    private int serverAvatarId() throws Exception {
        return ApiCalls.call("/api/user/getUser.json").getAsJsonObject("t").getAsJsonObject("user")
                .get("avatarId").getAsInt();
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.avatar_select_content_gv);
        // The asserts below expect avatar id 3 for grid position 2, both in UserPrefs and on the
        // server.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        activity.findViewById(R.id.avatar_select_confirm_btn).performClick();
        StandIns.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.avatar_select_confirm_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(3, UserPrefs.getAvatarsId());
        assertEquals(3, serverAvatarId());
    }

    @Test
    public void confirmingTheCurrentAvatarSendsNothing() throws Exception {
        activity.findViewById(R.id.avatar_select_confirm_btn).performClick();
        // There is no outcome to wait for, so the test sleeps, drains the main looper once, and
        // then checks that nothing happened.
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(0, serverAvatarId());
    }
}
