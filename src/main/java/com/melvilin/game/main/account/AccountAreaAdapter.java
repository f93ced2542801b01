/*
 * Binds each area to a grid cell that shows its AreaName, and gives the one cell at the selected
 * position a drawable background while the others are cleared.
 */
package com.melvilin.game.main.account;

import android.content.Context;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.http.model.AccountAreaInfoRespBean.AreaListBean;

import java.util.List;

public class AccountAreaAdapter extends CommonAdapter<AreaListBean> {

    /**
     * -1 matches no position, so no cell is highlighted until setSelectedPosition is called. The
     * caller must refresh the adapter for a change to show.
     */
    private int selectedPosition = -1;

    public AccountAreaAdapter(Context context, List<AreaListBean> items) {
        super(context, items, R.layout.account_bind_area_item);
    }

    @Override
    public void convert(ViewHolder holder, AreaListBean item, int position) {
        final TextView areaTextTv = (TextView) holder.findView(R.id.account_bind_area_item_text_tv);
        areaTextTv.setText(item.AreaName);
        if (selectedPosition == position) {
            areaTextTv.setBackgroundDrawable(context.getResources().getDrawable(
                    R.drawable.account_area_bg_shape_selected));
        } else {
            // Recycled cells are reset here, or a view that once held the selected item would keep
            // its highlight.
            areaTextTv.setBackgroundColor(0);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
