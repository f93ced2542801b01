/*
 * Lays out the collect screen with honor balance, amount field, computed money text, bound account
 * and confirm button, and exposes the field and button so the presenter can wire them.
 * showCollectInfo fills the balance and account from a CollectInfoRespBean, and showMoney shows an
 * amount in yuan.
 */
package com.melvilin.game.main.transaction.collect;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.http.model.CollectInfoRespBean;

public class CollectView extends ToolbarLoadDelegate {
    private TextView honorText;
    private TextView collectMoneyText;
    private EditText moneyEdit;
    private TextView accountText;
    private Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public int getMenuRes() {
        return R.menu.collect_collect_menu;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.transaction_collect);
        honorText = (TextView) findView(R.id.transaction_honor_tv);
        moneyEdit = (EditText) findView(R.id.transaction_money_edt);
        collectMoneyText = (TextView) findView(R.id.collect_money_tv);
        accountText = (TextView) findView(R.id.collect_account_tv);
        confirmButton = (Button) findView(R.id.transaction_confirm);
        moneyEdit.setCustomSelectionActionModeCallback(new MoneyEditActionModeCallback(this));
    }

    public void showCollectInfo(CollectInfoRespBean info) {
        showContent();
        // honor is turned into text by concatenation and also appears in the amount field's hint
        // as the withdrawable balance.
        honorText.setText("" + info.honor);
        accountText.setText(info.account);
        moneyEdit.setHint("当前可提现荣誉点:" + info.honor);

    }

    public void showMoney(int money) {
        // money is whole yuan and is always printed with .00; for example, showMoney(4) shows
        // ￥4.00 followed by the 250-honor-per-yuan rate note.
        collectMoneyText.setText("￥" + money + ".00(250荣誉=1RMB)");
    }

    public EditText getMoneyEdit() {
        return moneyEdit;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
