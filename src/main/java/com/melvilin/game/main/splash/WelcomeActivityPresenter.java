/*
 * Drives the launch screen. Once the views are set up, it either requests the first-open banner
 * list or tries auto-login. It opens the main screen only after two events have both happened: the
 * delayed handler message and the auto-login reply, joined through splashDone. Any path that skips
 * the login sets splashDone itself, so the delay alone is enough.
 */
package com.melvilin.game.main.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.a.a.b_2;
import com.a.a.j.f;
import com.a.a.j.j;
import com.umeng.analytics.MobclickAgent;
import com.melvilin.game.R;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.service.SocketService;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.ActivityPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class WelcomeActivityPresenter extends ActivityPresenter<WelcomeActivity> {
    // Set by whichever of the delay and the auto-login finishes first; the second one enters the main screen
    boolean splashDone = false;
    /**
     * Milliseconds before the delay message on the path without a banner request;
     * IndexBannerCallback's no-banner path uses 1000 ms instead.
     */
    private long splashDelay = 3000;

    /**
     * WelcomeHandler ignores the message code, so any delivered message counts as the delay
     * finishing.
     */
    Handler delayHandler = new WelcomeHandler(this);

    @Override
    protected Class getViewClass() {
        return WelcomeActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState,
                         PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setTheme(R.style.AppThemeNoActionBar);
    }

    private void startLoading() {
        // Only a first open fetches banners. The banner callback then picks either the carousel
        // screen or the same login-and-delay path as the else branch.
        if (UserPrefs.isFirstOpen()) {
            Map<String,String> params = new LinkedHashMap<>();
            params.put("type","indexBanner");
            j request = b_2.b(ApiUrls.CAROUSEL_LIST_URL).a((Object) ApiUrls.CAROUSEL_LIST_URL);
            request.a(params, new boolean[0]).b(new IndexBannerCallback(this));
        } else {

            if (!TextUtils.isEmpty(UserPrefs.getToken())) {
                autoLogin();
            } else {
                splashDone = true;
            }
            delayHandler.sendEmptyMessageDelayed(101, splashDelay);

        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        startLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void autoLogin() {
        // Without a network no login request is sent, so splashDone is set now and the pending
        // delay message opens the main screen on its own.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            splashDone = true;
        } else {
            f request = b_2.a(ApiUrls.IS_LOGIN_URL).a(ApiUrls.IS_LOGIN_URL);
            request.b(
                    new AutoLoginCallback(this));
        }
    }

    protected void startSocketService() {
        Intent intent = new Intent(this, SocketService.class);
        intent.setAction("com.melvilin.game.service_socket");
        startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a().a((Object) ApiUrls.IS_LOGIN_URL);
        b_2.a().a((Object) ApiUrls.CAROUSEL_LIST_URL);
    }

    /**
     * Finishing after starting the main screen keeps the welcome screen off the back stack.
     */
    final void enterMainActivity() {
        MainActivityPresenter.start(this, "m_t_t_h");
        finish();
    }
}
