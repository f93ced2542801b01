/*
 * Owns the quiz record list view: it sets up the XRecyclerView and adapter and shows pages of
 * records that the activity presenter fetched. Refresh and load-more gestures go through
 * GuessRecordRefreshListener, which reads and updates listener, pageIndex, refreshCount and
 * isEmpty here. showRecords records whether the last page was empty, so that listener can stop
 * load-more.
 */
package com.melvilin.game.game.guess.record;

import android.support.v7.widget.LinearLayoutManager;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.LoadDataDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.model.GuessRecordRespBean;
import com.melvilin.game.widgets.dialog.RuleExplanationDialog;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

public class GuessRecordFragmentPresenter extends LoadDataDelegate {

    private GuessRecordAdapter adapter;
    /**
     * In this code the activity presenter sets itself here in initViews; while this is null,
     * gestures only run the delayed completion tasks.
     */
    ListRefreshListener listener;
    XRecyclerView recyclerView;
    int refreshCount = 0;
    int pageIndex = 0;
    boolean isEmpty = false;

    @Override
    public int getLayoutId() {
        return R.layout.guess_record_activity;
    }

    @Override
    public int getMenuRes() {
        return R.menu.guess_record_menu;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.guess_record_title);
        setNavigationTextRes(R.string.guess_guess_text);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = (XRecyclerView) getView(R.id.guess_record_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter starts with null data; rows arrive through setData or addData in
        // showRecords.
        adapter = new GuessRecordAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new GuessRecordRefreshListener(this));
    }

    public void setListener(ListRefreshListener listener) {
        this.listener = listener;
    }

    public void showRecords(List<GuessRecordRespBean.ResultBean> result, boolean isLoadMore) {
        showContent();
        // A null or empty page only sets isEmpty and returns, leaving the current rows in place.
        isEmpty = result == null || result.size() <= 0;
        if (isEmpty) {
            return;
        }
        if (isLoadMore) {
            adapter.addData(result);
        } else {
            adapter.setData(result);
        }
    }

    public void onLoadFailed() {
        showContent();
        showToast("");
    }

    /**
     * Called on every failed request, not only on load-more ones; it shows a toast and then calls
     * refreshContent.
     */
    public void onLoadMoreFailed() {
        showToast("");
        refreshContent();
    }

    public void showRuleDialog() {

        RuleExplanationDialog dialog = new RuleExplanationDialog(getActivity(), null);
        dialog.setCustomView(R.layout.guess_record_rule_explain_layout, null);
        dialog.show();
    }

}
