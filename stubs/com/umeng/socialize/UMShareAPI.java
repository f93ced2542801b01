package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the share SDK's sign-in entry (not served; no QQ, WeChat or Weibo here). The
 * platform account is the one the system properties melvilin.oauth.uid and melvilin.oauth.token
 * give (the token defaults to the uid): doOauthVerify answers onComplete with it as openid/uid and
 * access_token, or onCancel when no uid is set. Answers arrive on the main thread.
 */
public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String uid = System.getProperty("melvilin.oauth.uid");
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (uid == null || uid.isEmpty()) {
                    listener.onCancel(platform, ACTION_AUTHORIZE);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("openid", uid);
                data.put("access_token", System.getProperty("melvilin.oauth.token", uid));
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
