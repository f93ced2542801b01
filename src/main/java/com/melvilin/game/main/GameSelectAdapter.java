/*
 * Adapter for the game list. Each row gets its pressed image when its position equals the selected
 * index, and its normal image otherwise.
 */
package com.melvilin.game.main;

import android.content.Context;
import android.widget.ImageView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;

import java.util.List;

public class GameSelectAdapter extends CommonAdapter<GameItemBean> {

    /**
     * -1 matches no position, so every row starts unselected. setSelectedIndex only stores the
     * value; rows change only when convert runs again.
     */
    private int selectedIndex = -1;

    public GameSelectAdapter(Context context, List<GameItemBean> mDatas) {
        super(context, mDatas, R.layout.main_left_select_game_item);
    }

    @Override
    public void convert(ViewHolder holder, GameItemBean gameItemBean, int position) {
        int resId = selectedIndex == position ? gameItemBean.pressedImageRes : gameItemBean.normalImageRes;
        ((ImageView) holder.findView(R.id.main_left_selectgamelv_item_iv)).setImageResource(resId);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
