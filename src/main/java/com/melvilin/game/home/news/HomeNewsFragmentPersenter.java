/*
 * Drives the news tab: it holds the page counter, builds each paged list request and opens a
 * tapped item's detail page. A pull-down resets page and asks for a replacing load; a scroll to
 * the end advances page and asks for an appending load. HomeNewsCallback carries that flag back to
 * HomeNewsDelegate.showNews.
 */
package com.melvilin.game.home.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.HomeNewsResultRespBean;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.web.WebViewActivityPersenter;
import com.melvilin.game.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

public class HomeNewsFragmentPersenter extends FragmentPresenter<HomeNewsDelegate> implements LoadCallback, ListRefreshListener, LazyFragmentPagerAdapter.a_2{

    private static final String TAG = "HomeNew";

    /**
     * page times PAGE_SIZE gives the request offset; page starts at 0 and onLoadMore sets it back
     * to 0.
     */
    private final int PAGE_SIZE = 10;
    private int page = 0; //页数

    @Override
    protected Class<HomeNewsDelegate> getViewClass() {
        return HomeNewsDelegate.class;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDelegate.setCallback((LoadCallback) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setItemClickListener(new HomeNewsItemClickListener(this));
        viewDelegate.setCallback((ListRefreshListener) this);
    }

    void openNewsDetail(int position, Object value) {
        // Null items are ignored. The item is stored in SessionCache.homeNews before the page
        // opens; for id 42 the address ends in detail.html?id=42.
        if (value == null) return;
        HomeNewsResultRespBean item = (HomeNewsResultRespBean) value;
        SessionCache.homeNews = (HomeNewsResultRespBean)value;
        String url = ApiUrls.NEWS_DETAIL_URL + "?id=" + item.id;
        WebViewActivityPersenter.start(getActivity(), url, "新闻", getString(R.string.main_tab_home_switch_news), R.menu.social_share_menu);
    }

    @Override
    public void onLoadMore() {
        // Called by the delegate's pull-down; it restarts at offset 0 and passes false, so the
        // reply replaces the list.
        page = 0;
        requestNews(false);
    }

    @Override
    public void onRefresh() {
        // Called when the list scrolls to its end; the first call moves page from 0 to 1, giving
        // offset 10, and passes true, so the reply is appended.
        page++;
        requestNews(true);
    }

    private void requestNews(boolean refresh) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("offset", page * PAGE_SIZE+"");
        params.put("limit", PAGE_SIZE+"");
        params.put("folderid", "3,4,5");
        params.put("createTimeSort", "1");
        // The list URL is given both as the address and as the object passed to .a, the same
        // object that onDestroy passes.
        com.a.a.b_2.b(ApiUrls.NEWS_LIST_URL)
                .a((Object) ApiUrls.NEWS_LIST_URL)
                .a((Map) params, new boolean[0])
                .b(new HomeNewsCallback(this, refresh));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.NEWS_LIST_URL);
    }

    @Override
    public void onNetConnected() {
        // Uses the current page unchanged and passes false, so the reply replaces the list; after
        // two scroll loads this asks for offset 20.
        requestNews(false);
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        requestNews(false);

    }

    @Override
    public void onRetryOffline() {

    }
}
