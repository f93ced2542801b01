/*
 * Shows the recharge hub with two rows: one opens the recharge page and the other opens the record
 * list. Each is started with the recharge title as the from extra.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.Intent;
import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class RechargeMainActivityPresenter extends BaseToolbarActivityPresenter<RechargeMainPresenter> {
    @Override
    protected Class<RechargeMainPresenter> getViewClass() {
        return RechargeMainPresenter.class;
    }

    @Override
    protected void initViews() {
        // A single listener serves both rows and tells them apart by view id.
        viewDelegate.setOnClickListener(new RechargeMainClickListener(), R.id.recharge_main_rl,
                R.id.recharge_main_record_rl);
    }

    private class RechargeMainClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ids other than the two rows fall through the switch and do nothing.
            switch (v.getId()) {
                case R.id.recharge_main_rl:
                    Intent intent = new Intent(RechargeMainActivityPresenter.this, RechargeActivityPresenter.class);
                    intent.putExtra("from", getString(R.string.recharge_title));

                    startActivity(intent);
                    break;
                case R.id.recharge_main_record_rl:
                    Intent intent1 = new Intent(RechargeMainActivityPresenter.this, RechargeRecordActivityPresenter.class);
                    intent1.putExtra("from", getString(R.string.recharge_title));
                    startActivity(intent1);
                    break;
            }
        }
    }

}
