/*
 * Runs third-party sign-in from the login screen. Clicks on the WeChat, Sina and QQ icons go
 * through OAuthClickListener to the platform handlers, which start Umeng authorization with
 * OAuthAuthListener. The QQ and WeChat handlers first check that the app is installed and show a
 * toast instead when it is not. reportLogin sends the resulting openId, access token and platform
 * code to WX_LOGIN_URL, where OAuthLoginCallback handles the reply.
 */
package com.melvilin.game.login;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class OAuthFragmentPresenter extends FragmentPresenter<OAuthFragment> {

    private static final String TAG = "OAuthFragmentPresenter";

    /**
     * Only these icons get the click listener in initViews.
     */
    int[] oauthIconIds = {R.id.login_oauth_wechat_iv, R.id.login_oauth_sina_iv,
            R.id.login_oauth_qq_iv};//第三方登录的图标的id

    private UMShareAPI shareApi;

    /**
     * One listener instance serves all three platforms and holds a reference to this presenter.
     */
    UMAuthListener authListener = new OAuthAuthListener(this);


    @Override
    protected Class<OAuthFragment> getViewClass() {
        return OAuthFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set here, so authorize does nothing silently if a click arrives before initViews.
        shareApi = UMShareAPI.get(getActivity());
        //设置点击监听器
        viewDelegate.setOnClickListener(new OAuthClickListener(this), oauthIconIds);

    }

    void onQqClick(View v) {
        if (!shareApi.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            Toast.makeText(getActivity().getApplicationContext(), "检测到未安装QQ", Toast.LENGTH_SHORT).show();
        } else {
            authorize(SHARE_MEDIA.QQ);
        }
    }

    /**
     * Sina skips the install check and authorizes directly.
     */
    void onSinaClick(View v) {
        authorize(SHARE_MEDIA.SINA);
    }

    void onWechatClick(View v) {
        if (!shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(getActivity().getApplicationContext(), "检测到未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            authorize(SHARE_MEDIA.WEIXIN);
        }
    }

    private void authorize(SHARE_MEDIA platform) {
        if (shareApi != null) {
            shareApi.doOauthVerify(getActivity(), platform, authListener);
        }
    }

    /**
     * 用第三方授权信息向服务器登录
     */
    void reportLogin(String openId, String accessToken, int platformCode) {
        Map<String, String> params = new LinkedHashMap<>();
        // The int code is sent as its decimal string, so 1 becomes "1".
        params.put("loginType", platformCode + "");
        params.put("accessToken", accessToken);
        params.put("openId", openId);

        com.a.a.b_2.b(ApiUrls.WX_LOGIN_URL)
                .a((Object) ApiUrls.WX_LOGIN_URL)
                .a(params, new boolean[0])
                .b(new OAuthLoginCallback(this));

    }

    /**
     * Logs only the keys of the authorization data, with every value masked by asterisks, between
     * banner lines that name the platform.
     */
    public void printAuthData(SHARE_MEDIA platform,
                              Map<String, String> data) {
        Log.i(TAG, "=====================" + platform.toString() + "=======================");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            Log.i(TAG, entry.getKey() + " : ***");
        }
        Log.i(TAG, "============================================");
        Log.i(TAG, "");
    }

}
