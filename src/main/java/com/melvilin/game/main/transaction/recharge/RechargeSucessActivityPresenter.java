/*
 * Shows the page that follows a recharge. onResume reads the "gold" int extra, 0 when it is
 * absent, and passes it to the view; the confirm button gets a RechargeSuccessClickListener bound
 * to this activity.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.base.BaseToolbarActivityPresenter;

public class RechargeSucessActivityPresenter extends BaseToolbarActivityPresenter<RechargeSuccessPresenter> {
    @Override
    protected Class<RechargeSuccessPresenter> getViewClass() {
        return RechargeSuccessPresenter.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new RechargeSuccessClickListener(this), R.id.recharge_success_confirm_btn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // Read in onResume rather than initViews, so the count is shown again each time the page
        // returns to the front.
        int gold = intent.getIntExtra("gold", 0);
        viewDelegate.showGold(gold);
    }

}
