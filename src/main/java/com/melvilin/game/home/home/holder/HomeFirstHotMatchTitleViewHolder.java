/*
 * Binds the hot-match title row and, at construction, hooks its more label to
 * ViewMoreClickListener using the given context.
 */
package com.melvilin.game.home.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvilin.game.R;

public class HomeFirstHotMatchTitleViewHolder extends HomeFirstRecyclerViewViewHolder {

    public TextView moreText;

    public HomeFirstHotMatchTitleViewHolder(Context context, View view) {
        super(view);
        moreText = (TextView)view.findViewById(R.id.home_win_title_more_tv);
        moreText.setOnClickListener(new ViewMoreClickListener(this,context));
    }
}
