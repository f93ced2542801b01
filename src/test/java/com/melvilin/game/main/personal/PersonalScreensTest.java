/*
 * Exercises the profile screen and the screens it opens: password change, phone binding, friend
 * invites and nickname. setUp signs in through StandIns, and the @After method clears UserPrefs.
 * open builds a screen with a from extra. The password and invite tests also call the API directly
 * through StandIns.post and ApiCalls to check what the server holds. StandIns.api.smsCode supplies
 * the code sent to a given number.
 */
package com.melvilin.game.main.personal;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.login.LoginActivityPersenter;
import com.melvilin.game.main.ApiCalls;
import com.melvilin.game.util.Md5Util;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.signIn();
    }

    /** Signs out, so that no later test finds this user logged in. */
    @After
    public void signOut() {
        UserPrefs.clear();
    }

    /**
     * Runs the create, start and resume steps through setup. from may be null, as in the invite
     * test.
     */
    private static <T extends Activity> T open(Class<T> screen, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndOpensItsScreens() {
        PersonalDataActivityPresenter activity = open(PersonalDataActivityPresenter.class, "我的");
        assertEquals(UserPrefs.getUsername(), text(activity, R.id.personal_personal_nickname_tv));
        // The password row is shown for the login type that signIn leaves.
        assertTrue(activity.findViewById(R.id.personal_personal_pwd_ll).isShown());

        activity.findViewById(R.id.personal_personal_pwd_ll).performClick();
        // The password row starts its screen for a result, so the RESULT_OK given back to it
        // further down reaches the profile.
        Intent pwd = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ModPwdActivityPresenter.class.getName(), pwd.getComponent().getClassName());
        activity.findViewById(R.id.personal_personal_bindphone_ll).performClick();
        assertEquals(BindPhoneActivityPresenter.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.personal_invite_friend_ll).performClick();
        assertEquals(InviteFriendPresenter.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a changed password closes the profile too
        shadowOf(activity).receiveResult(pwd, Activity.RESULT_OK, null);
        // RESULT_OK from the password screen finishes the profile as well.
        assertTrue(activity.isFinishing());

        // third-party logins have no password to change
        UserPrefs.setLoginType(4);
        activity = open(PersonalDataActivityPresenter.class, "我的");
        assertFalse(activity.findViewById(R.id.personal_personal_pwd_ll).isShown());
    }

    private ModPwdActivityPresenter changePassword(String old, String neu, String confirm) {
        ModPwdActivityPresenter activity = open(ModPwdActivityPresenter.class, "个人资料");
        ((EditText) activity.findViewById(R.id.personal_modpwd_oldpwd_edt)).setText(old);
        ((EditText) activity.findViewById(R.id.personal_modpwd_newpwd_edt)).setText(neu);
        ((EditText) activity.findViewById(R.id.personal_modpwd_confirmpwd_edt)).setText(confirm);
        // The confirm button is expected to be enabled with all three fields filled, so the rules
        // are checked on click and not by disabling the button.
        assertTrue(activity.findViewById(R.id.personal_modpwd_confirm_btn).isEnabled());
        activity.findViewById(R.id.personal_modpwd_confirm_btn).performClick();
        return activity;
    }

    @Test
    public void changedPasswordLogsOutToLogin() throws Exception {
        String name = UserPrefs.getUsername();
        final ModPwdActivityPresenter activity = changePassword("secret1", "secret2", "secret2");
        // A successful change finishes with RESULT_OK, starts the login screen and empties the
        // stored token.
        StandIns.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(LoginActivityPersenter.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserPrefs.getToken());
        // A login posted with the MD5 of the new password must return a non-null answer.
        assertNotNull(StandIns.post("/api/index/login.json", "Account", name, "password", Md5Util.md5("secret2")));
    }

    @Test
    public void passwordRulesAndServerAnswer() throws Exception {
        // An old password of two characters breaks the length rule. The loop idles for about a
        // second, so a toast from any request would have replaced the rule's toast.
        changePassword("12", "secret2", "secret2");
        // no request goes out: a second later the answer is still the length rule's
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.personal_modpwd_oldpwd_lenght_is_error),
                ShadowToast.getTextOfLatestToast());
        // New and confirm passwords differ, and that rule's toast is read right after the click.
        changePassword("secret1", "secret2", "secret3");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.personal_modpwd_newpwd_equals),
                ShadowToast.getTextOfLatestToast());
        // Old equals new. The toast is checked right after the click, with no wait for the server.
        changePassword("secret1", "secret1", "secret1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.personal_modpwd_old_equals_new),
                ShadowToast.getTextOfLatestToast());
        // A wrong old password goes to the server, and its answer is toasted. The screen stays
        // open and the token is kept.
        final ModPwdActivityPresenter wrong = changePassword("wrong12", "secret2", "secret2");
        StandIns.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertFalse(UserPrefs.getToken().isEmpty());
    }

    @Test
    public void bindPhoneSendsTheCodeAndCountsDown() throws Exception {
        BindPhoneActivityPresenter activity = open(BindPhoneActivityPresenter.class, "个人资料");
        EditText phone = activity.findViewById(R.id.personal_bindphone_phone_edt);
        Button send = activity.findViewById(R.id.countdowun_btn);
        phone.setText("1380013");
        // Seven digits keep the send button disabled, and eleven enable it.
        assertFalse(send.isEnabled());
        phone.setText("13800138123");
        assertTrue(send.isEnabled());
        send.performClick();
        // A code on the server for this number shows the request went out. After that the phone
        // field and the button are locked and the button counts down.
        StandIns.waitFor(() -> StandIns.api.smsCode("13800138123") != null);
        assertFalse(phone.isEnabled());
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后可以重发"));

        Button confirm = activity.findViewById(R.id.personal_bindphone_confirm_btn);
        // Confirm is enabled only once the code field holds the code read back from StandIns.api.
        assertFalse(confirm.isEnabled());
        ((EditText) activity.findViewById(R.id.personal_bindphone_code_edt)).setText(StandIns.api.smsCode("13800138123"));
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void inviteShowsTheCodeTheFriendsAndCopiesTheCode() throws Exception {
        String inviteCode = ApiCalls.call("/api/friendInvite/getInviteCode.json").getAsJsonObject("t")
                .get("inviteCode").getAsString();
        // Builds the friend's number from 1370000 plus the signed-in mobile from index 7. For
        // example, 13800138123 gives 13700008123.
        String friend = "1370000" + UserPrefs.getMobile().substring(7);
        // Requests a register code, then registers the friend with that code and the user's invite
        // code, so the invite list has one friend.
        StandIns.post("/msg/sendMobileCode.json", "mobile", friend, "type", "register");
        StandIns.post("/api/index/register.json", "registerType", "1", "mobile", friend,
                "code", StandIns.api.smsCode(friend), "password", Md5Util.md5("secret1"),
                "confirmPassword", Md5Util.md5("secret1"), "userName", "friend" + friend.substring(7),
                "inviteCode", inviteCode);

        final InviteFriendPresenter activity = open(InviteFriendPresenter.class, null);
        final TextView code = activity.findViewById(R.id.invitecode_tv);
        final RecyclerView friends = activity.findViewById(R.id.recyclerview);
        // The code label and the one-friend list both fill asynchronously.
        StandIns.waitFor(() -> code.getText().length() > 0 && friends.getAdapter().getItemCount() == 1);
        assertEquals("邀请码: " + inviteCode, code.getText().toString());
        // The count label reads 1/5000 for the one registered friend.
        assertEquals("1/5000", text(activity, R.id.tip_count_tv));
        // Exact measure and layout create the RecyclerView's children, so the name in row 0 can be
        // read.
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 1080, 1920);
        assertEquals("friend" + friend.substring(7),
                ((TextView) friends.getChildAt(0).findViewById(R.id.invite_item_name_tv)).getText().toString());

        // Tapping the code copies the bare code, without the label prefix, and shows a toast.
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameChangeIsNotOffered() {
        ModNickNameActivityPresenter activity = open(ModNickNameActivityPresenter.class, "个人资料");
        assertEquals(UserPrefs.getUsername(),
                ((EditText) activity.findViewById(R.id.personal_modnickname_nickname_edt)).getHint().toString());
        // The field shows the username as its hint, and confirm only shows a toast.
        activity.findViewById(R.id.personal_modnickname_confirm_btn).performClick();
        assertEquals("暂时不提供修改昵称", ShadowToast.getTextOfLatestToast());
    }
}
