/*
 * Keeps the withdrawal presenter's honor, collectCount and amountText in step with the amount
 * field. It enables the confirm button only for amounts from 25000 up to the available honor.
 */
package com.melvilin.game.main.transaction.collect;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CollectAmountWatcher implements TextWatcher {

    final CollectActivitPresenter presenter;

    CollectAmountWatcher(CollectActivitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String moneyStr = s.toString().trim();
        long money;
        if (!TextUtils.isEmpty(moneyStr)) {
                // The button is enabled first and disabled again further down if the amount turns
                // out to be under 25000.
                presenter.viewDelegate.getConfirmButton().setEnabled(true);
                try {
                    money = Long.parseLong(moneyStr);
                } catch (Exception e) {
                    //无法解析为数字
                    return;
                }
                // An amount over collectInfo.honor puts back the last accepted text; setText
                // re-enters this method with that text, and honor keeps its earlier value.
                if (money > presenter.collectInfo.honor) {//超过现有荣誉点
                    presenter.viewDelegate.getMoneyEdit().setText(presenter.amountText);
                    presenter.viewDelegate.getMoneyEdit().setSelection(presenter.amountText.length());
                }else {
                    presenter.amountText = s.toString();
                    presenter.honor = Long.parseLong(moneyStr);
                    // For example, 30000 gives collectCount 120.
                    presenter.collectCount = (int) (presenter.honor / 250L);
                    presenter.viewDelegate.showMoney(presenter.collectCount);
                }
                // Catches input longer than the digits of the stored honor, such as "0300" parsed
                // to 300, and rewrites the field as "300".
                if (moneyStr.length() > ("" + presenter.honor).length()){
                    presenter.amountText = "" + presenter.honor;
                    presenter.viewDelegate.getMoneyEdit().setText(presenter.amountText);
                    presenter.viewDelegate.getMoneyEdit().setSelection(presenter.amountText.length());
                }
                if (money < 25000L) {//小于最低提现
                    presenter.viewDelegate.getConfirmButton().setEnabled(false);
                }
        } else {//禁用按钮
            // Clearing the field returns both values to the -1 sentinel that stopSocketService
            // rejects.
            presenter.viewDelegate.getConfirmButton().setEnabled(false);
            presenter.viewDelegate.showMoney(0);
            presenter.honor = -1;
            presenter.collectCount = -1;
        }
    }
}
