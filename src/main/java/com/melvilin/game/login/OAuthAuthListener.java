/*
 * Receives the result of third-party authorization and extracts an id and an access token
 * according to the platform. When both are present it passes them to the presenter's reportLogin.
 * A missing value, an error or a cancel only shows a toast on the OAuthFragment.
 */
package com.melvilin.game.login;

import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录授权回调
 */

class OAuthAuthListener implements UMAuthListener {
    final OAuthFragmentPresenter presenter;

    OAuthAuthListener(OAuthFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The auth data is printed before anything is extracted, so it is logged even when the
        // login then fails.
        presenter.printAuthData(platform, data);
        // 根据来源(QQ 微信 微博)取出openId和token
        String openId = "";
        String token = "";
        int type = 0;
        // QQ and WEIXIN give the id under "openid", while SINA gives it under "uid". Their type
        // codes are 4, 6 and 5. Any other platform leaves both strings empty and ends in the
        // failure toast.
        if (platform == SHARE_MEDIA.QQ) {
            openId = data.get("openid");
            token = data.get("access_token");
            type = 4;
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            openId = data.get("openid");
            token = data.get("access_token");
            type = 6;
        } else if (platform == SHARE_MEDIA.SINA) {
            openId = data.get("uid");
            token = data.get("access_token");
            type = 5;
        }
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(token)) {
            presenter.reportLogin(openId, token, type);
        } else {
            ((OAuthFragment) presenter.viewDelegate).showToast("登录失败");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ((OAuthFragment) presenter.viewDelegate).showToast("登录失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ((OAuthFragment) presenter.viewDelegate).showToast("取消登录");
    }
}
