/*
 * List adapter for popup rows. Through CommonAdapter with the game_guess_popwindow_item layout, it
 * binds each string into the row's game_guess_pop_item_tv.
 */
package com.melvilin.game.game.guess;

import android.content.Context;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;

import java.util.List;

public class GuessPopAdapter extends CommonAdapter<String> {

    public GuessPopAdapter(Context context, List<String> data) {
        super(context, data, R.layout.game_guess_popwindow_item);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        TextView textView = (TextView) holder.findView(R.id.game_guess_pop_item_tv);
        textView.setText(item);

    }

}
