/*
 * Responds to the amount picker. A preset amount sets the presenter's amount, recomputes the
 * diamond count and shows it together with the split between bought and given diamonds. Choosing
 * another amount resets amount and diamondCount to zero.
 */
package com.melvilin.game.main.transaction.recharge;

import com.melvilin.game.http.model.RechargeGetScaleRespBean;

class RechargeScaleHandler implements RechargeActivityView.MoneySelectListener {

    final RechargeActivityPresenter presenter;

    RechargeScaleHandler(RechargeActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMoneyPicked(RechargeGetScaleRespBean.MoneyValueBean bean) {
        // enumValue must parse as a number; for example, "30" gives 30.0, and a non-numeric value
        // throws NumberFormatException.
        presenter.amount = Double.parseDouble(bean.enumValue);
        // diamondCount is computed before the view calls, so setGiveText can split it into
        // diamondCount minus giveCount, plus giveCount.
        presenter.diamondCount = presenter.calculateDiamondCount();
        ((RechargeActivityView) presenter.viewDelegate).setDiamondCount(presenter.diamondCount);
        ((RechargeActivityView) presenter.viewDelegate).setGiveText(presenter.diamondCount - presenter.giveCount, presenter.giveCount);
    }

    @Override
    public void onOtherMoneySelected() {
        presenter.amount = 0;
        presenter.diamondCount = 0;
    }
}
