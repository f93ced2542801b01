/*
 * Drives the withdrawal hub screen, where one listener on three rows starts the withdrawal,
 * account binding or withdrawal record screen, each with a "from" extra. Taps on any other id fall
 * to the default case and do nothing.
 */
package com.melvilin.game.main.transaction.collect;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class CollectMainActivityPresenter extends BaseToolbarActivityPresenter<CollectMainPresenter> {

    @Override
    protected Class<CollectMainPresenter> getViewClass() {
        return CollectMainPresenter.class;
    }

    @Override
    protected void initViews() {
        // Only these three ids get the listener; unlike the transaction hub, no toolbar back id is
        // registered here.
        viewDelegate.setOnClickListener(new CollectMainClickListener(), R.id.collect_main_rl, R.id.collect_main_record_rl, R.id.collect_main_account_rl);
    }

    private class CollectMainClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.collect_main_rl://提现
                    intent = new Intent(CollectMainActivityPresenter.this, CollectActivitPresenter.class);
                    // This screen gets a two-space "from" value, while the account and record
                    // screens get the collect navigation label string.
                    intent.putExtra("from", "  ");
                    startActivity(intent);
                    break;
                case R.id.collect_main_account_rl://提现账号及转账信息
                    intent = new Intent(CollectMainActivityPresenter.this, BandAliPayActivityPresenter.class);
                    intent.putExtra("from", getString(R.string.home_nagigationView_collect));
                    startActivity(intent);
                    break;
                case R.id.collect_main_record_rl://提现记录
                    intent = new Intent(CollectMainActivityPresenter.this, CollectRecordtActivityPresenter.class);
                    intent.putExtra("from", getString(R.string.home_nagigationView_collect));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
