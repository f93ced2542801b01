/*
 * Handler behind the presenter's Messenger. A message whose what equals MSG_WHAT has its obj
 * passed to BaseToolbarActivityPresenter.onMessage, and every message then goes to the default
 * Handler handling.
 */
package com.melvilin.game.base;

import android.os.Handler;
import android.os.Message;

class ToolbarHandler extends Handler {
    final BaseToolbarActivityPresenter presenter;

    ToolbarHandler(BaseToolbarActivityPresenter baseToolbarActivityPresenter) {
        this.presenter = baseToolbarActivityPresenter;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == BaseToolbarActivityPresenter.MSG_WHAT) {
            presenter.onMessage(message.obj);
        }
        super.handleMessage(message);
    }
}
