/*
 * When the retrieve-password countdown ends, it re-enables the account field and resets the
 * countdown button's label so a new code can be requested.
 */
package com.melvilin.game.login;

import com.melvilin.game.widgets.countdown.CountDownButton;

/**
 * 回调 countDownButton.setOnFinishListener，倒数结束
 */

class RetrievePwdCountdownListener implements CountDownButton.OnFinishListener {

    final RetrievePwdActivityPresenter presenter;

    RetrievePwdCountdownListener(RetrievePwdActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        presenter.retrieveDelegate.getAccountEdt().setEnabled(true);
        presenter.retrieveDelegate.getCountdownButton().setText("获取验证码");
    }
}
