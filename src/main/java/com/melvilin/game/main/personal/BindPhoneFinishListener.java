/*
 * Restores the phone field and the send-code button text when the countdown started by
 * BindPhoneActivityPresenter runs out, reaching the widgets through the presenter's view delegate.
 */
package com.melvilin.game.main.personal;

import com.melvilin.game.widgets.countdown.CountDownButton;

class BindPhoneFinishListener implements CountDownButton.OnFinishListener {
    final BindPhoneActivityPresenter presenter;

    BindPhoneFinishListener( BindPhoneActivityPresenter bindPhoneActivityPresenter) {
        this.presenter = bindPhoneActivityPresenter;
    }

    @Override
    public void onFinish() {
        // 恢复输入框状态和获取验证码按钮文字
        presenter.viewDelegate.getPhoneEdit().setEnabled(true);
        presenter.viewDelegate.getSendCodeButton().setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
    }
}
