/*
 * Adapter for the drawer menu that shows each MenuItemBean as a text row with its icon on the
 * left.
 */
package com.melvilin.game.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;

import java.util.List;

public class MenuItemAdapter extends CommonAdapter<MenuItemBean> {

    public MenuItemAdapter(Context context, List<MenuItemBean> mDatas) {
        super(context, mDatas, R.layout.main_left_item_layout);
    }

    @Override
    public void convert(ViewHolder holder, MenuItemBean item, int position) {
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
        // minimum size. For example, a 48x48 icon gets bounds 0,0,48,48.
        Drawable bana =context.getResources().getDrawable(item.imageResId);
        // 这一步必须要做,否则不会显示.
        bana.setBounds(0, 0, bana.getMinimumWidth(), bana.getMinimumHeight());
        TextView tv = (TextView)holder.findView(R.id.main_left_itemlv_item_tv);
        tv.setCompoundDrawables(bana, null, null, null);
        tv.setText(item.title);
    }


}
