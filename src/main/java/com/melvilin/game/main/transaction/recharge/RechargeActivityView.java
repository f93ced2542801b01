/*
 * Builds the recharge form: an account box with a weighted length cap, a grid of preset amounts
 * ending in an "other" entry, a free amount box shown only for "other", pay-type check boxes, and
 * the diamond and bonus labels. Grid taps go through MoneyItemClickListener to onMoneySelected,
 * which reports to the MoneySelectListener the presenter sets. setMoneyValues fills the grid and
 * preselects its first entry.
 */
package com.melvilin.game.main.transaction.recharge;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.loaddata.ToolbarLoadDelegate;
import com.melvilin.game.http.model.RechargeGetScaleRespBean;
import com.melvilin.game.util.KeyboardUtil;
import com.melvilin.game.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargeActivityView extends ToolbarLoadDelegate {
    private EditText accountEdit, moneyEdit;
    private RadioGroup payTypeGroup;

    private CheckBox alipayCheckBox, wechatCheckBox;
    private GridView moneyGrid;
    /**
     * Package-visible so MoneyItemClickListener can read items and set the highlight; it stays
     * null until setMoneyValues first runs.
     */
    RechargeMoneyAdapter moneyAdapter;
    private List<RechargeGetScaleRespBean.MoneyValueBean> moneyValues;
    private TextView diamondCountText, giveText;
    private ImageView clearAccountIcon;
    private MoneySelectListener moneyListener;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_activity_presenter;
    }

    @Override
    public int getMenuRes() {
        return R.menu.recharge_recharge_menu;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitleRes(R.string.recharge_title);
        setNavigationTextRes(R.string.home);
        accountEdit = (EditText) findView(R.id.recharge_account_edt);
        moneyEdit = (EditText) findView(R.id.recharge_money_edt);

        alipayCheckBox = (CheckBox) findView(R.id.recharge_paytype_alipay_cb);
        wechatCheckBox = (CheckBox) findView(R.id.recharge_paytype_wechat_cb);

        diamondCountText = (TextView) findView(R.id.recharge_diamond_count_tv);

        giveText = (TextView) findView(R.id.recharge_diamond_give_tv);

        accountEdit.setText(UserPrefs.getUsername());
        // Puts the cursor at the end of the prefilled name.
        accountEdit.setSelection(UserPrefs.getUsername().length());

        // Caps the name at 16 with each Chinese character weighing two, so eight Chinese
        // characters or sixteen other characters fill it.
        InputFilter[] filters = {new ChineseLengthFilter(16)};
        accountEdit.setFilters(filters);

        initMoneyGrid();
        moneyEdit.addTextChangedListener(new MoneyTextWatcher(this));
    }

    private void initMoneyGrid() {
        moneyGrid = (GridView) findView(R.id.recharge_money_gv);
        moneyGrid.setOnItemClickListener(new MoneyItemClickListener(this));

    }

    public void setMoneyListener(MoneySelectListener moneyListener) {
        this.moneyListener = moneyListener;
    }

    public void onMoneySelected(RechargeGetScaleRespBean.MoneyValueBean bean) {
        // The "other" entry is recognised by comparing its enumValue with the localized string
        // that setMoneyValues put into it. Choosing it shows the free box and zeroes both labels.
        if (getActivity().getString(R.string.recharge_money_other).equals(bean.enumValue)) {
            setMoneyEditVisible(true);
            setDiamondCount(0);
            setGiveText(0, 0);
            if (moneyListener != null) {
                moneyListener.onOtherMoneySelected();
            }
        } else {
            // A preset amount hides the free box and leaves the counts to the listener.
            setMoneyEditVisible(false);
            if (moneyListener != null) {
                moneyListener.onMoneyPicked(bean);
            }

        }
    }


    public EditText getAccountEdit() {
        return accountEdit;
    }

    public EditText getMoneyEdit() {
        return moneyEdit;
    }

    public CheckBox getAlipayCheckBox() {
        return alipayCheckBox;
    }

    public CheckBox getWechatCheckBox() {
        return wechatCheckBox;
    }

    public void setMoneyValues(List<RechargeGetScaleRespBean.MoneyValueBean> values) {
        showContent();
        // A null list becomes empty, so the grid then holds only "other", which is also
        // preselected and opens the free box.
        if (values == null) {
            values = new ArrayList<>();
        }
        RechargeGetScaleRespBean.MoneyValueBean bean = new RechargeGetScaleRespBean.MoneyValueBean();
        String other = getActivity().getString(R.string.recharge_money_other);
        bean.enumValue = other;
        // "other" is appended to the caller's list, so it is the last cell.
        values.add(bean);
        // Preselects index 0, which matches the adapter's initial selectedPosition of 0.
        onMoneySelected(values.get(0));
        // The adapter is created once; later calls swap its items and redraw.
        if (moneyAdapter == null) {
            moneyAdapter = new RechargeMoneyAdapter(getActivity(), values);
            moneyGrid.setAdapter(moneyAdapter);
        } else {
            moneyAdapter.setItems(values);
            moneyAdapter.notifyDataSetChanged();
        }
    }

    public void setDiamondCount(int count) {
        diamondCountText.setText("" + count);
    }

    public void setGiveText(int price, int count) {
        // With price 60 and count 6 the label reads "充值60 + 赠送6"; a count of 0 or less hides it.
        if (count > 0) {
            giveText.setVisibility(View.VISIBLE);
            giveText.setText("充值" + price + " + 赠送" + count);
        } else {
            giveText.setVisibility(View.GONE);
        }
    }

    public void setMoneyEditVisible(boolean isShow) {
        moneyEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void selectAlipay() {
        alipayCheckBox.setChecked(true);
        wechatCheckBox.setChecked(false);
    }

    public void selectWechat() {
        alipayCheckBox.setChecked(false);
        wechatCheckBox.setChecked(true);
    }

    public void showAccountError() {
        showToast(getActivity().getString(R.string.recharge_account_input_hint));
    }

    /**
     * The scales loaded but hold no amounts: the page shows that instead of the grid.
     */
    public void showEmpty() {
        showNetError(getActivity().getString(R.string.recharge_money_empty));
    }

    public void showAmountError() {
        showToast(getActivity().getString(R.string.recharge_money_text_tips));
    }

    /**
     * Handles both boxes, whichever one holds focus.
     */
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(accountEdit, getActivity());
        KeyboardUtil.hideKeyboard(moneyEdit, getActivity());
    }

    public void clearAccount() {
        accountEdit.setText("");
    }

    public interface MoneySelectListener {
        void onOtherMoneySelected();

        void onMoneyPicked(RechargeGetScaleRespBean.MoneyValueBean bean);
    }

    public class ChineseLengthFilter implements InputFilter {
        String chinesePattern = "[\\u4e00-\\u9fa5]";// 匹配一个中文字符
        int maxLength;

        public ChineseLengthFilter(int max) {
            maxLength = max;
        }

        /**
         * 中文字符按两个长度计算，超出最大长度时拒绝输入
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Counts each Chinese character twice across the kept current text plus the
            // insertion. Example: "ab中" (4) plus "文" (2) gives 6. Replaced text is not counted.
            String kept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
            int length = kept.length() + countChineseChars(kept) +
                    source.toString().length() + countChineseChars(source.toString());
            // Returning an empty source drops the whole insertion rather than trimming it to fit.
            if (length > maxLength) {
                source = "";
                showToast("用户名超出有效长度");
            }

            return source;
        }

        /**
         * 统计字符串中中文字符的个数
         */
        private int countChineseChars(String end) {
            Pattern p = Pattern.compile(chinesePattern);
            Matcher m = p.matcher(end);
            int count = 0;
            while (m.find()) {
                // The pattern has no groups, so groupCount is 0 and the inner loop adds exactly
                // one per match.
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }

    }


}
