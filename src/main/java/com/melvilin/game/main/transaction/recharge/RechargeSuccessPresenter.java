/*
 * Sets up the recharge success view and shows the number of diamonds gained in styled text.
 */
package com.melvilin.game.main.transaction.recharge;

import android.text.Html;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;

/**
 * 充值完成界面的view，显示获得的钻石数量
 */
public class RechargeSuccessPresenter extends ToolbarDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_sucess_presenter;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        setTitleRes(R.string.recharge_success_title);

        goldView = (TextView) findView(R.id.recharge_success_gold_tv);
    }

    private TextView goldView;

    /**
     * goldView is assigned in initWidget, so this must run after it.
     */
    public void showGold(int gold) {
        String srcText = getActivity().getString(R.string.recharge_success_get_gold);
        // Each "html" in the resource text is replaced by a colored font tag; for example, gold
        // 100 gives "<font color='#f4c600'>100钻石</font>", which Html.fromHtml renders.
        srcText = srcText.replace("html", "<font color='#f4c600'>" + gold + "钻石</font>");
        goldView.setText(Html.fromHtml(srcText));
    }
}
