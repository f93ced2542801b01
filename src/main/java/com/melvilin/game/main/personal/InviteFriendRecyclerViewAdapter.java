/*
 * Lists invited friends in alternating row styles. getItemViewType picks a type from the
 * position's parity, and onCreateViewHolder inflates the same item layout into InviteViewHolder1
 * or InviteViewHolder2 by type. onBindViewHolder fills the date, avatar and name; only the
 * background colour differs between the two styles. setFriends replaces the backing list and
 * refreshes the whole view.
 */
package com.melvilin.game.main.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvilin.game.R;
import com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder;
import com.melvilin.game.http.model.InviteFriend;
import com.melvilin.game.util.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.List;

public class InviteFriendRecyclerViewAdapter extends RecyclerView.Adapter<HomeFirstRecyclerViewViewHolder> {
    private static final int VIEW_TYPE_2 = 0;
    private static final int VIEW_TYPE_1 = 1;

    private Context context;
    private LayoutInflater inflater;
    private List<InviteFriend.InviteFriendBean> friends;

    public InviteFriendRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder viewHolder = null;
        View view = null;

        // getItemViewType returns only these two values, so viewHolder is always assigned before
        // it is returned.
        switch (viewType) {

            case VIEW_TYPE_2:
                view = inflater.inflate(R.layout.item_invite_friend, parent, false);

                viewHolder = new InviteViewHolder2(view);
                break;
            case VIEW_TYPE_1:
                view = inflater.inflate(R.layout.item_invite_friend, parent, false);

                viewHolder = new InviteViewHolder1(view);

                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder holder, int position) {

        // Dispatches on the holder's class rather than on the view type; any holder that is not an
        // InviteViewHolder1 is cast to InviteViewHolder2.
        if (holder instanceof InviteViewHolder1){
            bindViewHolder1(holder,position);
        }else{
            bindViewHolder2(holder,position);
        }


    }

    private void bindViewHolder2(com.melvilin.game.home.home.holder.HomeFirstRecyclerViewViewHolder holder, int position) {
        final InviteViewHolder2 viewHolder = (InviteViewHolder2) holder;
        if (friends == null || friends.size() == 0) {
            return;
        }
        final InviteFriend.InviteFriendBean item = friends.get(position);
        // Formats item.ts with the pattern yyyy-MM-dd, creating a new formatter on each bind.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        viewHolder.timeText.setText(sdf.format(item.ts));

        // The avatar drawable is looked up in UserPrefs' avatar resources by the item's avatarId.
        viewHolder.iconView.setImageResource(UserPrefs.getAvatarResIds().get(item.avatarId));
        viewHolder.nameText.setText(item.friendInviteName);

        // Odd positions get black_1e1f24, while bindViewHolder1 uses black_26272c for even
        // positions.
        viewHolder.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.black_1e1f24));
    }

    private void bindViewHolder1(HomeFirstRecyclerViewViewHolder holder, int position) {
        final InviteViewHolder1 viewHolder = (InviteViewHolder1) holder;
        if (friends == null || friends.size() == 0) {
            return;
        }
        final InviteFriend.InviteFriendBean item = friends.get(position);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        viewHolder.timeText.setText(sdf.format(item.ts));

        viewHolder.iconView.setImageResource(UserPrefs.getAvatarResIds().get(item.avatarId));
        viewHolder.nameText.setText(item.friendInviteName);

        viewHolder.containerLayout.setBackgroundColor(context.getResources().getColor(R.color.black_26272c));
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }


    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Even positions map to VIEW_TYPE_1 and odd ones to VIEW_TYPE_2; for example, position 0
        // yields 1 and position 3 yields 0.
        type = position % 2 == 0 ? VIEW_TYPE_1 : VIEW_TYPE_2;
        return type;
    }

    public void setFriends(List<InviteFriend.InviteFriendBean> friends) {
        // The old list object is emptied in place before the reference is swapped, then
        // notifyDataSetChanged redraws every row.
        if (this.friends != null) {
            this.friends.clear();
        }

        this.friends = friends;
        notifyDataSetChanged();
    }
}
