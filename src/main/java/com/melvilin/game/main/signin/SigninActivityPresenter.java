/*
 * Presenter for the sign-in screen. It loads the sign-in record when the network is connected or
 * an online retry is made, and leaves the offline callbacks empty. loadSigninRecord sends the user
 * id to SIGN_RECORD_URL and hands the result to a SigninRecordCallback bound to this presenter.
 */
package com.melvilin.game.main.signin;

import com.a.a.j.j;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.util.UserPrefs;

import java.util.LinkedHashMap;
import java.util.Map;

public class SigninActivityPresenter extends BaseToolbarActivityPresenter<SigninActivity> implements LoadCallback {

    @Override
    protected Class<SigninActivity> getViewClass() {
        return SigninActivity.class;
    }


    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void onNetConnected() {
        loadSigninRecord();
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        loadSigninRecord();
    }

    @Override
    public void onRetryOffline() {

    }


    public void loadSigninRecord() {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserPrefs.getUserId() + "");

        // The URL is given both as the address and as an object argument; onDestroy passes that
        // same object again, so the two must stay in step.
        j postRequest = com.a.a.b_2.b(ApiUrls.SIGN_RECORD_URL).a((Object) ApiUrls.SIGN_RECORD_URL).a(params, new boolean[0]);
        postRequest.b(new SigninRecordCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.SIGN_RECORD_URL);
    }
}
