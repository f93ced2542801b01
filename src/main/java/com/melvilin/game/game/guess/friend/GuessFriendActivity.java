/*
 * Builds the friend-guess screen: a vertical XRecyclerView, a text view for the buddy quiz text,
 * and a rule dialog. The list's adapter reports row actions to the hosting activity, and its pull
 * gestures go through GuessFriendLoadListener. showGuessFriends fills the list and records in
 * isEmpty whether the last batch was empty, which the load listener reads to pick its follow-up. A
 * ListRefreshListener, set from outside, is the one told about pull gestures.
 */
package com.melvilin.game.game.guess.friend;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.widgets.dialog.PersonRuleDialog;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.List;

public class GuessFriendActivity extends ToolbarLoadDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.guess_friend_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.guess_friend_title);
        setNavigationTextRes(R.string.guess_guess_text);
        initView();
    }

    XRecyclerView recyclerView;
    private GuessFriendRecyclerViewAdapter adapter;
    private TextView buddyQuizTv;


    private void initView() {
        recyclerView = (XRecyclerView) findView(R.id.guess_friend_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLoadingMoreProgressStyle(23);

        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        adapter = new GuessFriendRecyclerViewAdapter(getActivity(), null);
        // The hosting activity must be a GuessFriendActivityPresenter, or this cast throws
        // ClassCastException.
        adapter.setListener((GuessFriendActivityPresenter) getActivity());
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new GuessFriendLoadListener(this));

        buddyQuizTv = (TextView) findView(R.id.buddy_quiz_tv);
    }

    public void setBuddyQuizText(String buddyQuizText) {
        buddyQuizTv.setText(buddyQuizText);
    }

    /**
     * Read by GuessFriendLoadListener; while it is null, pull gestures only end the list's
     * progress indicators.
     */
    ListRefreshListener listener;

    public void setListRefreshListener(ListRefreshListener listener) {
        this.listener = listener;
    }

    public void showNoData() {
    }

    boolean isEmpty = false;

    public void showGuessFriends(List<GuessFriendRespBean.GuessFriendBean> datas, boolean isLoadMore) {
        // Null or empty input only sets isEmpty, and the adapter keeps its current rows. A
        // non-empty batch is appended when isLoadMore is true and replaces the rows otherwise.
        isEmpty = datas == null || datas.size() <= 0;
        if (!isEmpty) {
            if (isLoadMore) {
                adapter.addData(datas);
            } else {
                adapter.setData(datas);
            }
        }
    }


    public void showRuleDialog() {
        PersonRuleDialog personRuleDialog = new PersonRuleDialog(getActivity(), null);
        personRuleDialog.show();

        personRuleDialog.setTitle(R.string.dialog_rule_explain);
        personRuleDialog.setContentText(R.string.dialog_rule_explain_detail);

    }


}
