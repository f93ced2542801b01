/*
 * Callbacks from the friend list rows (bet, view a placed bet, change follow state), implemented
 * by GuessFriendActivityPresenter.
 */
package com.melvilin.game.game.guess.friend;

import com.melvilin.game.http.model.GuessFriendRespBean;

public interface GuessFriendListener {
    void stopSocketService();

    void onBet(GuessFriendRespBean.GuessFriendBean groupBean);

    void onViewDetail(GuessFriendRespBean.GuessFriendBean groupBean);

    void onFollowChange(GuessFriendRespBean.GuessFriendBean groupBean, boolean isChecked);
}
