/*
 * Binds one recharge record per row: the account name, the fee with a ￥ prefix, the creation date
 * as yyyy.MM.dd, and a status check box whose text comes from getStatusText. The box is ticked
 * only for status 2, and the divider is hidden on the last row so the list ends without a trailing
 * line.
 */
package com.melvilin.game.main.transaction.recharge;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.http.model.RechargeRecordRespBean;
import com.melvilin.game.util.DateUtil;
import com.melvilin.game.util.FormValidator;

import java.util.List;

public class RechargeRecordRecyclerViewAdapter extends RecyclerViewCommonAdapter<RechargeRecordRespBean.RecordBean> {
    public RechargeRecordRecyclerViewAdapter(Context context, List<RechargeRecordRespBean.RecordBean> data) {
        super(context, data, R.layout.recharge_record_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, RechargeRecordRespBean.RecordBean bean, int position) {
        holder.setText2(R.id.recharge_record_item_account_tv, bean.userName);
        holder.setText2(R.id.recharge_record_item_money_tv, "￥" + FormValidator.formatMoney(bean.oTotalFee));
        holder.setText2(R.id.recharge_record_item_date_tv, DateUtil.formatMillis(bean.getCreateDateLong(), "yyyy.MM.dd"));
        CheckBox checkBox = (CheckBox) holder.getView(R.id.recharge_record_item_status_cb);
        checkBox.setText(getStatusText(bean.oStatus));
        checkBox.setChecked(bean.oStatus == 2);
        // With 5 records, position 4 hides its divider and positions 0 to 3 show it.
        int visibility = position == data.size() - 1 ? View.GONE : View.VISIBLE;
        holder.getView(R.id.recharge_record_item_diving_view).setVisibility(visibility);
    }

    private String getStatusText(int status) {
        // The success text is the default, so status 2 and any code other than 0, 1, 3 and 4 show
        // it; for example, 7 reads as success.
        String text = getString(R.string.recharge_record_item_succes);
        switch (status) {
            case 0:
                text = getString(R.string.recharge_record_item_create);
                break;
            case 1:
                text = getString(R.string.recharge_record_item_traning);
                break;
            case 3:
                text = getString(R.string.recharge_record_item_fail);
                break;
            case 4:
                text = getString(R.string.recharge_record_item_close_order);
                break;
        }
        return text;
    }

}
