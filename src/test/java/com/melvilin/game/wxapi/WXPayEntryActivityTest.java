package com.melvilin.game.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.melvilin.lib_mvp_base.loaclbroadcast.LocalBroadcastHandlerImpl;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void unpaid() {
        WXAPIFactory.payErrCode = -2;
    }

    /** Sends a pay request as the recharge screen does and runs the entry activity it opens. */
    private List<Intent> pay() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Intent> received = new ArrayList<>();
        new LocalBroadcastHandlerImpl(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, "wxpay_success_recharge");

        WXAPIFactory.createWXAPI(app, "app-id").sendReq(new PayReq());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return received;
    }

    @Test
    public void payAnswersUnpaidAndOnlyAPaidAnswerBecomesTheBroadcast() {
        assertTrue(pay().isEmpty());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.payErrCode = 0;
        assertEquals(1, pay().size());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }
}
