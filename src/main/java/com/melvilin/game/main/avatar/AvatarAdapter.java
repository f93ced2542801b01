/*
 * Fills the avatar grid: each Integer item is a drawable resource id used as a cell's background,
 * and an overlay image marks the cells that are not selected.
 */
package com.melvilin.game.main.avatar;

import android.content.Context;
import android.widget.ImageView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;

import java.util.List;

public class AvatarAdapter extends CommonAdapter<Integer> {
    private int selectedPosition = -1;

    public AvatarAdapter(Context context, List<Integer> mData) {
        super(context, mData, R.layout.avatar_select_item);
    }

    @Override
    public void convert(ViewHolder holder, Integer item, int position) {
        ImageView v = (ImageView) holder.findView(R.id.avatar_select_item_iv);
        // With no selection (-1), every cell gets the transparent overlay. After selecting index
        // 2, cell 2 stays clear and every other cell gets the default shape.
        if (this.selectedPosition == -1 || position == this.selectedPosition) {
            v.setImageResource( R.color.base_transparent);
        } else {
            v.setImageResource(R.drawable.avatar_select_shape_default);
        }
        v.setBackgroundResource(item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
