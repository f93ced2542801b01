/*
 * Reacts to a tap in the amount grid: it hides both keyboards, hands the tapped MoneyValueBean to
 * the view, then moves the adapter's highlight to that cell and redraws.
 */
package com.melvilin.game.main.transaction.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.melvilin.game.http.model.RechargeGetScaleRespBean;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {
    final RechargeActivityView view;

    MoneyItemClickListener(RechargeActivityView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parameter named view shadows the field, so the field is reached through this.view.
        this.view.hideKeyboard();
        RechargeGetScaleRespBean.MoneyValueBean bean = (RechargeGetScaleRespBean.MoneyValueBean) this.view.moneyAdapter.getItems().get(position);
        this.view.onMoneySelected(bean);
        this.view.moneyAdapter.setSelectedPosition(position);
        this.view.moneyAdapter.notifyDataSetChanged();
    }
}
