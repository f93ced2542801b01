/*
 * Draws each preset amount as a grid cell showing its enumValue. The cell at selectedPosition gets
 * white text on the pressed background, and all others are grey. The selection lives only here;
 * MoneyItemClickListener updates it, then calls notifyDataSetChanged so every cell is restyled.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.Context;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.http.model.RechargeGetScaleRespBean;

import java.util.List;

public class RechargeMoneyAdapter extends CommonAdapter<RechargeGetScaleRespBean.MoneyValueBean> {
    /**
     * Starts at 0 to match setMoneyValues preselecting the first entry.
     */
    private int selectedPosition = 0;

    public RechargeMoneyAdapter(Context context, List<RechargeGetScaleRespBean.MoneyValueBean> items) {
        super(context, items, R.layout.recharge_recharge_money_item);
    }

    @Override
    public void convert(ViewHolder holder, RechargeGetScaleRespBean.MoneyValueBean bean, int position) {
        TextView itemText = (TextView) holder.findView(R.id.recharge_recharge_item_tv);
        // String concatenation turns the value into text, so a null enumValue shows as "null".
        itemText.setText("" + bean.enumValue);
        if (selectedPosition == position) {
            itemText.setTextColor(context.getResources().getColor(R.color.c_white));
            itemText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_login_confirm_press));
        } else {
            itemText.setTextColor(context.getResources().getColor(R.color.white_a6a6a6));
            itemText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.base_bg_shape_gray999999));
        }

    }

    public void setSelectedPosition(int selected) {
        selectedPosition = selected;
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

}
