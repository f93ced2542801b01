/*
 * Declares the display calls a guess view takes: numbers such as rate and wealth, profile text and
 * an avatar URL, and messages given as plain strings or string resources.
 */
package com.melvilin.game.game.guess.friend;

import android.support.annotation.StringRes;

public interface GuessFriendViewActions {

    void setRate(float rate);

    void setWealth(long wealthNumber);

    void showAvatar(String avatarUrl);

    void showNickname(String nickname);

    void showStatusText(String status);

    void showGoldText(String gold);

    void showDialogText(String des);

    void showMessage(String des);

    void showTip(String text);


    void showTipResource(@StringRes int resid);
}
