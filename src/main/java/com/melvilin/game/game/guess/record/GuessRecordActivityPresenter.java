/*
 * Drives the paged quiz record list: it hands itself to the fragment as refresh listener and load
 * callback, turns refresh and load-more into page requests, and passes replies to the fragment
 * through GuessRecordResponseCallback. pageIndex is the only paging state here; refresh and online
 * retry reset it to 0 and replace the list, while load-more advances it and appends.
 */
package com.melvilin.game.game.guess.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.ApiUrls;

public class GuessRecordActivityPresenter extends BaseToolbarActivityPresenter<GuessRecordFragmentPresenter>
        implements LoadCallback, ListRefreshListener {


    private final int pageSize = 20;

    /**
     * Package-visible so GuessRecordResponseCallback can step it back by one when a load-more
     * fails.
     */
    int pageIndex = 0;

    @Override
    protected Class<GuessRecordFragmentPresenter> getViewClass() {
        return GuessRecordFragmentPresenter.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An optional "from" extra replaces the navigation text; an empty or missing one keeps the
        // default.
        String fromStr = getIntent().getStringExtra("from");
        if(!TextUtils.isEmpty(fromStr)){
            viewDelegate.setNavigationText(fromStr);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setListener((ListRefreshListener) this);
        viewDelegate.setCallback((LoadCallback) this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_guess_record:
                viewDelegate.showRuleDialog();
                break;
        }
        // The rule item still reaches super, so the base class also sees every selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadRecords(false);
    }

    @Override
    public void onLoadMore() {
        pageIndex = pageIndex + 1;
        loadRecords(true);
    }

    private void loadRecords(final boolean isLoadMore) {
        // Offset is page times page size, so page 2 asks for offset=40&limit=20; the game id is
        // fixed at 1, and the list URL constant is also passed on, as it is again in onDestroy.
        String url = ApiUrls.QUIZ_LIST_URL + "?offset=" + (pageIndex * pageSize) + "&limit=" + pageSize + "&gameId=1";
        com.a.a.j.f request = com.a.a.b_2.a(url).a(ApiUrls.QUIZ_LIST_URL);
        request.b(new GuessRecordResponseCallback(this, isLoadMore));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消本页的联网请求
        com.a.a.b_2.a().a((Object) ApiUrls.QUIZ_LIST_URL);
    }

    @Override
    public void onNetConnected() {
        loadRecords(false);
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        pageIndex = 0;
        loadRecords(false);
    }

    @Override
    public void onRetryOffline() {

    }
}
