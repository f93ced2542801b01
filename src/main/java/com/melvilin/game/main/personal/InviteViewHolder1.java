/*
 * Holds the four widgets of an invite-friend row, looked up by id in the item view.
 * InviteFriendRecyclerViewAdapter creates it for even positions and binds it with the black_26272c
 * background.
 */
package com.melvilin.game.main.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteViewHolder1 extends HomeFirstRecyclerViewViewHolder {
    /**
     * Fields are public so the adapter's bind methods can set them directly.
     */
    public LinearLayout containerLayout;
    public TextView timeText;
    public CircleImageView iconView;
    public TextView nameText;

    public InviteViewHolder1(View itemView) {
        super(itemView);
        containerLayout = (LinearLayout) itemView.findViewById(R.id.invite_item_container_ll);
        timeText = (TextView) itemView.findViewById(R.id.invite_item_time_tv);
        iconView = (CircleImageView) itemView.findViewById(R.id.invite_item_icon_civ);
        nameText = (TextView) itemView.findViewById(R.id.invite_item_name_tv);
    }
}
