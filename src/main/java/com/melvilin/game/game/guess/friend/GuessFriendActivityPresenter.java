/*
 * Runs the list of friends open for betting and routes the actions from each row. The list loads
 * through loadFriends when the network connects or a retry succeeds. onBet works out how much of
 * the five-minute window is left and either opens GuessBettingActivityPresenter in betting mode or
 * shows an expiry dialog. onViewDetail opens the same screen in detail mode, and onFollowChange
 * hands the follow state to FollowHandlerService. successReceiver listens for the action
 * BettingCallback broadcasts after a bet and is unregistered in onDestroy.
 */
package com.melvilin.game.game.guess.friend;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.base.loaddata.LoadCallback;
import com.melvilin.game.comm.ListRefreshListener;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;

public class GuessFriendActivityPresenter extends BaseToolbarActivityPresenter<GuessFriendActivity> implements LoadCallback, ListRefreshListener, GuessFriendListener {
    private BroadcastReceiver successReceiver = new GuessSuccessReceiver(this);

    private int pageIndex = 0;
    private int gameId = 1;

    /**
     * Used only in the expiry dialog text. The 300000 ms in onBet is the same five minutes, so the
     * two must be changed together.
     */
    private static final int MAX_PLAY_MINUTES = 5;

    @Override
    protected Class<GuessFriendActivity> getViewClass() {
        return GuessFriendActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String source = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(source)) {
            viewDelegate.setNavigationText(source);
        }
        registerReceiver(successReceiver, "guess_startbuddy_guess_success");
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setListRefreshListener(this);
        viewDelegate.setOnClickListener(new RuleClickListener(this), R.id.guess_friend_rule_btn);
        String max5min = GuessPrefs.getBuddyQuiz();
        viewDelegate.setBuddyQuizText(max5min);
    }

    final void loadFriends() {
        // gameId is fixed at 1, so the URL ends in "?gameId=1"; the same base URL, cast to Object,
        // is what onDestroy passes to the client.
        com.a.a.b_2.a(ApiUrls.BUDDY_QUIZ_LIST_URL + "?gameId=" + gameId)
                .a((Object) ApiUrls.BUDDY_QUIZ_LIST_URL)
                .b(new GuessFriendResponseCallback(this));
    }

    @Override
    public void stopSocketService() {

    }

    @Override
    public void onNetConnected() {
        loadFriends();
    }

    @Override
    public void onNetUnavailable() {

    }

    @Override
    public void onRetryOnline() {
        loadFriends();
    }

    @Override
    public void onRetryOffline() {

    }

    @Override
    public void onRefresh() {
        pageIndex++;
    }

    @Override
    public void onLoadMore() {
        pageIndex = 0;
        loadFriends();
    }

    // GuessFriendListener methods
    @Override
    public void onBet(GuessFriendRespBean.GuessFriendBean groupBean) {
        Intent intent = new Intent(this, GuessBettingActivityPresenter.class);
        // Remaining time is 300000 ms minus the local time since requestTs, which the adapter
        // stamps, minus pastTs. For example, 30000 ms since binding and a pastTs of 120000 leave
        // 150000 ms, a 150-second countdown.
        groupBean.countdowms = 300000L - (System.currentTimeMillis() - groupBean.requestTs + groupBean.pastTs); // 5 minutes
        // Zero or less means the window is over, so no betting screen opens.
        if (groupBean.countdowms > 0) {
            intent.putExtra("itemBean", groupBean);
            intent.putExtra("status", 0);
            startActivity(intent);
        } else {
            showExpiredDialog();
        }
    }

    private void showExpiredDialog() {
        new ConfirmDialog2(this, ConfirmDialog2.DialogType.PROMPT, "提示", "该好友已经开始游戏超过"+MAX_PLAY_MINUTES+"分钟,无法下注!", new GuessFriendDialogListener(this)).show();
    }

    @Override
    public void onViewDetail(GuessFriendRespBean.GuessFriendBean groupBean) {
        Intent intent = new Intent(this, GuessBettingActivityPresenter.class);
        // No countdown is computed here; the detail screen hides the countdown views.
        intent.putExtra("itemBean", groupBean);
        intent.putExtra("status", 1);
        startActivity(intent);
    }

    @Override
    public void onFollowChange(GuessFriendRespBean.GuessFriendBean groupBean, boolean isChecked) {
        Intent intent = new Intent(this, FollowHandlerService.class);
        // Sets the bean's flag first, so later rebinds of the row show the new state and the
        // service reads the wanted state from the extra.
        groupBean.isFollow = isChecked;
        intent.putExtra("itemBean", groupBean);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver(successReceiver);
        com.a.a.b_2.a().a((Object) ApiUrls.BUDDY_QUIZ_LIST_URL);
    }
}
