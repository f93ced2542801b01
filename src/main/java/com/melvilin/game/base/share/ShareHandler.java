/*
 * Builds one ShareAction per call against the activity given to get, aims it at a single platform
 * and starts it at once. shareUrl sends a titled link and reports no result. shareLocalImage sends
 * an in-memory bitmap and passes the SDK's result, error or cancel on to a ShareCallback.
 */
package com.melvilin.game.base.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares a link or an image from an activity to one platform through the share SDK.
 */
public class ShareHandler {

    /**
     * Every ShareAction and UMImage is built against this activity, which the handler holds for
     * its whole life.
     */
    private final Activity activity;

    private ShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh handler on each call; nothing is cached, so handlers for different
     * activities share no state.
     */
    public static ShareHandler get(Activity activity) {
        return new ShareHandler(activity);
    }

    /**
     * An empty imageUrl shares the link without a picture.
     */
    public void shareUrl(SHARE_MEDIA platform, String url, String title, String text, String imageUrl) {
        ShareAction action = new ShareAction(activity).setPlatform(platform)
                .withTitle(title).withText(text).withTargetUrl(url);
        // isEmpty is true for null as well as for an empty string, so a null imageUrl also shares
        // the link without a picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            action.withMedia(new UMImage(activity, imageUrl));
        }
        action.share();
    }

    /**
     * Each SDK outcome goes to exactly one callback method with no null check, so callback must
     * not be null.
     */
    public void shareLocalImage(SHARE_MEDIA platform, Bitmap bitmap, final ShareCallback callback) {
        new ShareAction(activity).setPlatform(platform)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        callback.onFailure(t);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        callback.onCancel();
                    }
                })
                .share();
    }

    /**
     * The outcome of a share.
     */
    public interface ShareCallback {

        void onSuccess();

        void onCancel();

        void onFailure(Throwable throwable);
    }
}
