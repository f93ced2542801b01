package com.melvilin.game.game.guess.friend;

import android.os.Bundle;
import android.text.TextUtils;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.http.ApiUrls;
import com.melvilin.game.http.model.GuessFriendRespBean;
import com.melvilin.game.util.GuessPrefs;
import com.melvilin.game.util.WindowHeightFixer;

/**
 * Opened from the friend list with "itemBean" and "status". Status 1 shows a bet that was already
 * placed, read-only. Any other status allows betting.
 */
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

        // If the extra is missing, friendBean stays null: no fields are filled and mode stays 0.
        friendBean = (GuessFriendRespBean.GuessFriendBean) getIntent().getSerializableExtra("itemBean");
        String source = getIntent().getStringExtra("from");
        int status = getIntent().getIntExtra("status", 0);
        if (!TextUtils.isEmpty(source) && "detail".equals(source)) {
            view.onResume();
        }

        if (friendBean != null) {
            // countdowms is in milliseconds. For betting it is recomputed in
            // GuessFriendActivityPresenter.onBet just before this screen opens.
            view.setWealth(friendBean.countdowms);
            String district = friendBean.RegionName;
            view.showMessage(district);
            view.showTip(friendBean.buddyName + "");
            view.showAvatar(friendBean.gameNickName);
            view.setRate(friendBean.rate);
            // winRate is a fraction and the cast truncates: 0.537 shows as "53%", never rounded
            // up.
            String victoryRate = (int) (friendBean.winRate * 100) + "%";
            view.showNickname(victoryRate);

            if (status == 1) {
                view.showDialogText(friendBean.betGold + "");
                view.showStatusText("返回");
                view.showGoldText(GuessPrefs.getBuddyInQuiz());
                view.showTipResource(friendBean.quizType);
                // BettingKeyboardListener reads mode, so detail mode keeps "返回" on the button
                // after the keyboard closes.
                mode = 1;
            } else {
                view.showStatusText("下注");
                mode = 0;
            }
        }

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        view.setClickListeners(new RuleConfirmClickListener(this), R.id.guess_betting_rule_btn, R.id.guess_confirm_btn);
    }

    // place the bet with the entered gold amount
    final void submitBet() {
        // Holds the entered gold. 0 is also its starting value, so an empty entry only shows the
        // prompt and sends nothing.
        int goldInput = view.getSavedMode();

        if (goldInput == 0) {
            view.onDataLoaded("请收入下注金币数目");
        } else {
            // The same URL object is passed again in onDestroy, so both calls must keep using
            // START_BUDDY_QUIZ_URL.
            com.a.a.b_2.b(ApiUrls.START_BUDDY_QUIZ_URL)
                    .a("buddyId", friendBean.buddyId)
                    .a("betGold", goldInput)
                    .a("type", view.getGuessMode())
                    .a("gameId", 1)
                    .a((Object) ApiUrls.START_BUDDY_QUIZ_URL)
                    .b(new BettingCallback(this));
            // Input and button are disabled right after sending, so a second tap cannot submit the
            // bet again while the callback is pending.
            view.disableBetting();
        }

    }

    // show guess rules
    final void showRules() {
        view.showRuleDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and detaches the layout listener so neither keeps acting on this
        // closed screen.
        view.release();
        super.onDestroy();
        com.a.a.b_2.a().a((Object) ApiUrls.START_BUDDY_QUIZ_URL);
    }
}
