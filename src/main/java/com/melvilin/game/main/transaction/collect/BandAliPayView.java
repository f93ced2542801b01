/*
 * Holds the account form widgets and fills them from the loaded withdrawal info, plus a fixed
 * notice built from the account day limit.
 */
package com.melvilin.game.main.transaction.collect;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.http.model.CollectInfoRespBean;

public class BandAliPayView extends ToolbarLoadDelegate {

    private EditText accountEdt;
    private EditText nameEdt;
    private TextView dayTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_band_alipay;
    }

    /**
     * Widgets are looked up here, so the getters return null until initWidget has run.
     */
    @Override
    public void initWidget() {
        super.initWidget();

        setTitle2("支付宝账号");

        accountEdt = (EditText) findView(R.id.collect_bindalipay_account_edt);
        nameEdt = (EditText) findView(R.id.collect_bindalipay_name_edt);
        dayTv = (TextView) findView(R.id.collect_bindalipay_day_tv);
    }

    /**
     * Switches to the content state first, then fills both fields; a null info or an empty value
     * becomes an empty string, which clears that field.
     */
    public void showCollectInfo(CollectInfoRespBean info) {
        showContent();
        String account = "";
        String accountName = "";
        if (null != info) {
            account = TextUtils.isEmpty(info.account) ? "" : info.account;
            accountName = TextUtils.isEmpty(info.transfer_name) ? "" : info.transfer_name;
        }
        fillInfo(account, accountName);
    }

    /**
     * An empty day keeps the label's existing text; otherwise, for example "30", the label reads
     * that number followed by the fixed sentence.
     */
    public void showDayLimit(String day) {
        if (!TextUtils.isEmpty(day)) {
            StringBuilder builder = new StringBuilder();
            builder.append(day);
            builder.append("天内有任何提现记录，不予更换提现账户信息。");
            dayTv.setText(builder.toString());
        }
    }

    public void fillInfo(String account, String accountName) {
        accountEdt.setText(account);
        nameEdt.setText(accountName);
    }

    public EditText getAccountEdt() {
        return accountEdt;
    }

    public EditText getNameEdt() {
        return nameEdt;
    }
}
