/*
 * Covers password reset by SMS code. sendCodeTo types a number, asks for a code and waits for the
 * sent toast; confirm fills the code and both passwords, then clicks confirm. The success test
 * proves the new password by posting a login with its MD5 hash through StandIns.post. The failure
 * test runs its checks in order on one screen: a code request with no number, mismatched
 * passwords, a short password, then a wrong code that the server refuses.
 */
package com.melvilin.game.login;

import android.view.View;
import android.widget.EditText;

import com.melvilin.game.R;
import com.melvilin.game.StandIns;
import com.melvilin.game.util.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RetrievePwdActivityPresenterTest {

    private RetrievePwdActivityPresenter activity;

    @Before
    public void setUp() {
        StandIns.start();
        activity = Robolectric.buildActivity(RetrievePwdActivityPresenter.class).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * After this wait the number field is locked, as wrongInputOrCodeKeepsTheScreen asserts.
     */
    private void sendCodeTo(String mobile) throws Exception {
        fill(R.id.retrieve_pwd_account_edt, mobile);
        activity.findViewById(R.id.countdowun_btn).performClick();
        StandIns.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void confirm(String code, String password, String repeat) {
        fill(R.id.retrieve_pwd_vcode_edt, code);
        fill(R.id.retrieve_pwd_password_edt, password);
        fill(R.id.retrieve_pwd_repwd_edt, repeat);
        activity.findViewById(R.id.retrieve_pwd_confirm).performClick();
    }

    @Test
    public void resetPasswordBySmsCodeThenTheNewPasswordLogsIn() throws Exception {
        StandIns.register("13700003001", "retrieve1", "secret1");
        sendCodeTo("13700003001");
        confirm(StandIns.api.smsCode("13700003001"), "newpass1", "newpass1");
        StandIns.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.retrieve_pwd_edit_ok), ShadowToast.getTextOfLatestToast());
        // Logs in with the new password through StandIns.post, sending the Md5Util hash in the
        // password field.
        StandIns.post("/api/index/login.json", "Account", "13700003001", "password", Md5Util.md5("newpass1"));
    }

    @Test
    public void wrongInputOrCodeKeepsTheScreen() throws Exception {
        // asking for a code before typing a number: the refusal unlocks the number field, and the
        // button comes back once a valid number is typed
        View send = activity.findViewById(R.id.countdowun_btn);
        send.performClick();
        StandIns.waitFor(() -> activity.findViewById(R.id.retrieve_pwd_account_edt).isEnabled());
        // With the number field still empty, sending stays disabled.
        assertFalse(send.isEnabled());
        StandIns.register("13700003002", "retrieve2", "secret1");
        fill(R.id.retrieve_pwd_account_edt, "13700003002");
        assertTrue(send.isEnabled());
        sendCodeTo("13700003002");
        // Once a code has been sent, the number field is locked.
        assertFalse(activity.findViewById(R.id.retrieve_pwd_account_edt).isEnabled());
        // Mismatched passwords are refused before the code is checked: newpass1 against newpass2
        // gives the not-equal toast at once.
        confirm("123456", "newpass1", "newpass2");
        assertEquals(activity.getString(R.string.base_pwd_not_equals), ShadowToast.getTextOfLatestToast());
        // Three-character passwords ("new") fail the length check, shown without a wait.
        confirm("123", "new", "new");
        assertEquals(activity.getString(R.string.base_password_length_err), ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot equal the issued one: if the issued code is 000000, 111111 is
        // sent instead.
        String wrong = "000000".equals(StandIns.api.smsCode("13700003002")) ? "111111" : "000000";
        confirm(wrong, "newpass1", "newpass1");
        StandIns.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After the refusal the confirm button is enabled again and the screen stays, so a retry
        // is possible.
        assertTrue(activity.findViewById(R.id.retrieve_pwd_confirm).isEnabled());
    }
}
