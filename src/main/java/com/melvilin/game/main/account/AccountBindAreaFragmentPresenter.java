/*
 * Runs the area step. It registers itself as its delegate's load callback, sets the fixed game
 * name and the grid click listener, and fetches the areas for game type 1 when the network is
 * reported up or a retry is asked for while online. AccountAreaCallback handles the reply and
 * fills areas. The same AREA_LIST_URL is passed in loadAreas and in onDestroy.
 */
package com.melvilin.game.main.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.AccountAreaInfoRespBean.AreaListBean;
import com.melvilin.game.http.model.AccountGameInfoBean;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.List;

public class AccountBindAreaFragmentPresenter extends FragmentPresenter<AccountBindAreaFragment> implements LoadCallback {

    private static final String TAG = "AccountBindAreaFragmentPresenter";
    /**
     * Package-visible so AccountAreaCallback can fill it and AreaItemClickListener can read it. It
     * stays null until the first 200 reply.
     */
    List<AreaListBean> areas;

    private AccountGameInfoBean gameInfo;

    public void setGameInfo(AccountGameInfoBean info) {
        gameInfo = info;
    }

    @Override
    protected Class<AccountBindAreaFragment> getViewClass() {
        return AccountBindAreaFragment.class;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback is set before super.onCreateView runs, so it is in place when the base
        // class builds the view.
        viewDelegate.setCallback(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setGameName("英雄联盟");
        initAreaList();
    }

    private void initAreaList() {
        GridView areaLv = viewDelegate.getAreaGridView();
        areaLv.setOnItemClickListener(new AreaItemClickListener(this));
    }

    /**
     * Runs only from the connected and online-retry callbacks below, never from initViews.
     */
    private void loadAreas() {
        com.a.a.b_2.a(ApiUrls.AREA_LIST_URL + "?gameType=1")
                .a(ApiUrls.AREA_LIST_URL).b(new AccountAreaCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.AREA_LIST_URL);
    }

    @Override
    public void onNetConnected() {
        loadAreas();
    }

    /**
     * Nothing is requested while offline, so the grid stays empty until a later connected or retry
     * call.
     */
    @Override
    public void onNetUnavailable() {
    }

    @Override
    public void onRetryOnline() {
        loadAreas();
    }

    @Override
    public void onRetryOffline() {
    }
}
