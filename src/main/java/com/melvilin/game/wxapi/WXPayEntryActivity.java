/*
 * Receives WeChat payment results. On creation and on each new intent, the activity passes the
 * intent to the WeChat API, which calls back onReq or onResp. For a payment response, onResp maps
 * the error code to a string resource, sends the local "wxpay_success_recharge" broadcast on
 * success, shows a toast and closes the activity.
 */
package com.melvilin.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.melvilin.game.R;
import com.melvilin.lib_mvp_base.loaclbroadcast.LocalBroadcastHandlerImpl;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Takes a View so it can serve as a click callback, and only finishes the activity.
     */
    public void payResultBack(View view){
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it rather than the intent that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         * 0 ＝ 成功
         * -1 ＝ 错误
         * -2 ＝ 用户取消
         */
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            // The default message also covers any code other than 0, -1 and -2, because such codes
            // match no case and leave msg unchanged.
            String msg = getString(R.string.pay_error_1);
            switch (resp.errCode) {
                case 0:
                    // The broadcast stays inside the app process, and only receivers registered
                    // for this action string receive it, for example through
                    // LocalBroadcastHandlerImpl.registerReceiver.
                    new LocalBroadcastHandlerImpl(this).sendLocalBroadcast(new Intent("wxpay_success_recharge"));
                    msg = getString(R.string.pay_success);
                    break;
                case -1:
                    msg = getString(R.string.pay_error_1);
                    break;
                case -2:
                    msg = getString(R.string.pay_error_2);
                    break;
            }

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            // A payment response closes the screen whatever its code. Responses of any other type
            // leave the activity open.
            finish();
        }
    }
}
