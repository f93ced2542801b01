/*
 * Caches each view of a guess-win row in public fields at construction, so the binding adapter
 * fills them directly without a view lookup per bind.
 */
package com.melvilin.game.home.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvilin.game.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one guess-win row: rank icon and text, avatar, names, progress, win text, and gold
 * icon.
 */
public class HomeGuessWinViewHolder extends HomeFirstRecyclerViewViewHolder{

    public ImageView rankIcon;
    public TextView rankText;
    public CircleImageView avatar;
    public TextView nameText;
    public TextView nicknameText;
    public TextView progressText;
    public ProgressBar progressBar;
    public TextView winText;
    public LinearLayout container;
    public ImageView goldIcon;

    public HomeGuessWinViewHolder(View view) {
        super(view);
        rankIcon = (ImageView)view.findViewById(R.id.home_item_guess_win_urination_iv);
        rankText = (TextView)view.findViewById(R.id.home_item_guess_win_urination_tv);
        // The cast requires home_item_guess_win_icon to be a CircleImageView in the layout, or
        // construction throws ClassCastException.
        avatar = (CircleImageView)view.findViewById(R.id.home_item_guess_win_icon);
        nameText = (TextView)view.findViewById(R.id.home_item_name);
        nicknameText = (TextView)view.findViewById(R.id.home_item_nikename);
        progressText = (TextView)view.findViewById(R.id.home_item_progress_tv);
        progressBar = (ProgressBar)view.findViewById(R.id.home_item_progress_pb);
        winText = (TextView)view.findViewById(R.id.home_item_win_tv);
        container = (LinearLayout)view.findViewById(R.id.home_guess_win_container);
        // Each cast assumes its id is present in the inflated layout; a missing id leaves the
        // field null, which fails only when that field is used.
        goldIcon = (ImageView) view.findViewById(R.id.item_gold_iv) ;

    }
}
