/*
 * Sends confirm taps to the presenter's stopSocketService for the withdrawal checks. Taps on the
 * disclaimer row open a web page with the disclaimer title through WebViewActivityPersenter, and
 * other ids do nothing.
 */
package com.melvilin.game.main.transaction.collect;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.web.WebViewActivityPersenter;

class CollectClickListener implements View.OnClickListener {

    final CollectActivitPresenter presenter;

    CollectClickListener(CollectActivitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transaction_confirm://确认提现（判断条件）
                presenter.stopSocketService();
                break;
            case R.id.collect_ll://提现免责申请
                WebViewActivityPersenter.start(presenter,"http://game.example/app/news/detail.html?id=101","免责声明","提现");
                break;
        }
    }
}
