/*
 * Shows friends from a private LinkedList copy. setItems copies the given list, setItemState
 * replaces one entry and redraws its row, and clearItems and refresh redraw everything.
 * onBindViewHolder reads each friend's avatar id, name, status code and online flag, and builds
 * new click and long-click listeners that carry the row's position.
 */
package com.melvilin.game.find.friendlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.socket.UserStatus;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.BadgeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * Friend rows: avatar, name and status, with a badge while the friend has unread messages (the
 * friend's online flag). A tap opens the chat, a long press goes to the click listener.
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {

    /**
     * This adapter's own list: setItems copies, so clearItems never empties a caller's list. The
     * friends themselves are shared, so a changed flag shows everywhere.
     */
    List<BuddyInfo> items = new LinkedList<>();
    Context context;
    /**
     * Only stored here; the long-press listener reaches it through this adapter.
     */
    OnFriendClickListener clickListener;

    public FriendListAdapter(Context context) {
        this.context = context;
    }

    public interface OnFriendClickListener {
        void onFriendClick(BuddyInfo friend);
    }

    public void setClickListener(OnFriendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<BuddyInfo> friends) {
        // A null list gives an empty one, so getItemCount never sees null.
        items = friends == null ? new LinkedList<BuddyInfo>() : new LinkedList<>(friends);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it are drawn only after
     * refresh or another notify call.
     */
    public List<BuddyInfo> getItems() {
        return items;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItemState(int position, BuddyInfo friend) {
        // position must lie in 0..size-1, or set throws IndexOutOfBoundsException; only that row
        // is rebound. On a LinkedList, get and set walk the list, so the cost grows with position.
        items.set(position, friend);
        notifyItemChanged(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        BuddyInfo friend = items.get(position);
        // The friend's avatar id selects a drawable resource from the avatar table in UserPrefs.
        holder.icon.setImageResource(UserPrefs.getAvatarResIds().get(friend.getAvatarId()));
        holder.name.setText(friend.getUserName());
        holder.status.setText(statusLabel(friend.getStatus()));
        if (friend.isOnline()) {
            holder.badge.show();
        } else {
            holder.badge.hide();
        }
        // Listeners are rebuilt on every bind, so a recycled holder never keeps another row's
        // position. The click listener also receives this row's badge.
        holder.itemView.setOnClickListener(new FriendItemClickListener(this, position, holder.badge));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
    }

    /**
     * Searches the UserStatus values one by one. A code that matches none gives an empty label,
     * not an error.
     */
    private static String statusLabel(int code) {
        for (UserStatus status : UserStatus.values()) {
            if (status.getCode() == code) {
                return status.getLabel();
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView icon;
        final TextView name;
        final TextView status;
        final BadgeView badge;

        FriendViewHolder(View view) {
            super(view);
            icon = (CircleImageView) view.findViewById(R.id.friends_list_item_icon);
            name = (TextView) view.findViewById(R.id.friends_list_item_name);
            status = (TextView) view.findViewById(R.id.friends_list_item_status);
            // The badge is attached to the status text once per holder; each bind only shows or
            // hides it.
            badge = new BadgeView(view.getContext(), status);
        }
    }
}
