/*
 * Runs the screen for betting on one friend's game, or for viewing a bet already placed. onCreate
 * reads the friend bean and a status from the intent, fills the view and sets mode, which the
 * view's countdown and keyboard listeners read before changing the confirm button. A confirm tap
 * reaches submitBet, which sends the bet and locks the input; BettingCallback then toasts,
 * broadcasts success and closes the screen.
 */
package com.melvilin.game.game.guess.friend;

import android.os.Bundle;
import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.WindowHeightFixer;

public class GuessBettingActivityPresenter extends BaseToolbarActivityPresenter<GuessBettingView> {
    // 0---betting mode, 1---detail mode
    public int mode = 0;

    private GuessFriendRespBean.GuessFriendBean friendBean;

    @Override
    protected Class<GuessBettingView> getViewClass() {
        return GuessBettingView.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHeightFixer.attach(this);

        friendBean = (GuessFriendRespBean.GuessFriendBean) getIntent().getSerializableExtra("itemBean");
        String source = getIntent().getStringExtra("from");
        int status = getIntent().getIntExtra("status", 0);
        if (!TextUtils.isEmpty(source) && "detail".equals(source)) {
            viewDelegate.onResume();
        }

        // Without a bean no field is filled and mode stays 0.
        if (friendBean != null) {
            viewDelegate.setWealth(friendBean.countdowms);
            String district = friendBean.RegionName;
            viewDelegate.showMessage(district);
            viewDelegate.showTip(friendBean.buddyName + "");
            viewDelegate.showAvatar(friendBean.gameNickName);
            viewDelegate.setRate(friendBean.rate);
            // winRate is a fraction: 0.623 becomes 62.3, truncated to 62 and shown as "62%".
            String victoryRate = (int) (friendBean.winRate * 100) + "%";
            viewDelegate.showNickname(victoryRate);

            // Status 1 comes from onViewDetail: show the placed gold and the chosen guess type
            // read-only, and turn the button into a back button.
            if (status == 1) {
                viewDelegate.showDialogText(friendBean.betGold + "");
                viewDelegate.showStatusText("返回");
                viewDelegate.showGoldText(GuessPrefs.getBuddyInQuiz());
                viewDelegate.showTipResource(friendBean.quizType);
                mode = 1;
            } else {
                viewDelegate.showStatusText("下注");
                mode = 0;
            }
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new RuleConfirmClickListener(this), R.id.guess_betting_rule_btn, R.id.guess_confirm_btn);
    }

    // place the bet with the entered gold amount
    final void submitBet() {
        int goldInput = viewDelegate.getSavedMode();

        // Zero counts as no amount entered and only shows a prompt toast.
        if (goldInput == 0) {
            viewDelegate.onDataLoaded("请输入下注金币数目");
        } else {
            com.a.a.b_2.b(ApiUrls.START_BUDDY_QUIZ_URL)
                    .a("buddyId", friendBean.buddyId)
                    .a("betGold", goldInput)
                    .a("type", viewDelegate.getGuessMode())
                    .a("gameId", 1)
                    .a((Object) ApiUrls.START_BUDDY_QUIZ_URL)
                    .b(new BettingCallback(this));
            // Locks the input as soon as the request is sent, so another tap cannot send a second
            // bet while the reply is pending.
            viewDelegate.disableBetting();
        }

    }

    // show guess rules
    final void showRules() {
        viewDelegate.showRuleDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and removes the layout listener before the activity is torn down.
        viewDelegate.release();
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.START_BUDDY_QUIZ_URL);
    }
}
