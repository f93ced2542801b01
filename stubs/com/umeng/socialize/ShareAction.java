package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the share SDK's share builder (not served; no platform apps here). share() hands the
 * content to nobody (it only logs the platform, title and link under the tag "ShareAction") and
 * reports onResult(platform) to the listener on the main thread.
 */
public class ShareAction {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String url;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA sharedTo = platform;
        final UMShareListener callback = listener;
        Log.i("ShareAction", platform + " " + title + " " + url);
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(sharedTo);
            }
        });
    }
}
