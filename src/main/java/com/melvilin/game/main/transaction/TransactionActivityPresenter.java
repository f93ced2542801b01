/*
 * Drives the transaction hub screen, where one click listener on six rows routes each tap. The
 * toolbar back row closes the screen. The withdrawal, recharge and account rows each start their
 * own screen with a "from" extra holding the transaction navigation label. The two record rows
 * only show a not-finished toast.
 */
package com.melvilin.game.main.transaction;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;
import com.melvilin.game.main.transaction.collect.BandAliPayActivityPresenter;
import com.melvilin.game.main.transaction.collect.CollectActivitPresenter;
import com.melvilin.game.main.transaction.recharge.RechargeActivityPresenter;

public class TransactionActivityPresenter extends BaseToolbarActivityPresenter<TransactionActivity> {

    @Override
    protected Class<TransactionActivity> getViewClass() {
        return TransactionActivity.class;
    }

    @Override
    protected void initViews() {
        // Every listed id shares one listener instance, so an id added to the layout does nothing
        // until it is listed here and given a case in onClick.
        viewDelegate.setOnClickListener(new TransactionClickListener(),
                R.id.transaction_sufficient_rl,
                R.id.transaction_collect_account_rl,
                R.id.transaction_collect_record_rl,
                R.id.transaction_collect_rl,
                R.id.transaction_sufficient_record_rl,
                R.id.friens_list_toolbar_back);
    }

    private class TransactionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Declared once and assigned only in the cases that start a screen; the back and
            // record cases never use it.
            Intent intent;
            switch (v.getId()) {
                case R.id.friens_list_toolbar_back:
                    finish();
                    break;
                case R.id.transaction_collect_rl://提现
                    intent = new Intent(TransactionActivityPresenter.this, CollectActivitPresenter.class);
                    intent.putExtra("from", getString(R.string.home_nagigationView_transaction));
                    startActivity(intent);
                    break;
                case R.id.transaction_sufficient_rl://充值
                    intent = new Intent(TransactionActivityPresenter.this, RechargeActivityPresenter.class);
                    intent.putExtra("from", getString(R.string.home_nagigationView_transaction));
                    startActivity(intent);
                    break;
                case R.id.transaction_collect_account_rl://提现账号及转账信息
                    intent = new Intent(TransactionActivityPresenter.this, BandAliPayActivityPresenter.class);
                    intent.putExtra("from", getString(R.string.home_nagigationView_transaction));
                    startActivity(intent);
                    break;
                // Both record ids fall through to one toast, and the view delegate is cast to
                // TransactionActivity to reach showToastRes.
                case R.id.transaction_sufficient_record_rl://充值记录
                case R.id.transaction_collect_record_rl://提现记录
                    ((TransactionActivity) viewDelegate).showToastRes(R.string.module_not_finish);
                    break;
                default:
                    break;
            }
        }
    }
}
