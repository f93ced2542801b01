/*
 * Displays chat messages in append order. Each row's layout follows the message status: 0 gives a
 * right-side row with the user's own avatar, 1 gives a left-side row with the buddy's avatar.
 * Adding one message or many redraws the whole list, which also recomputes which rows show a
 * timestamp.
 */
package com.melvilin.game.find.friendlist.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.melvilin.game.R;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.widgets.GifTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天记录列表适配器
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<ChatRecyclerAdapter.ChatRecyclerViewHolder> {

    /**
     * 列表项类型：0 为自己发出的消息（右侧），1 为好友发来的消息（左侧）
     */
    public static final int TYPE_RIGHT = 0;
    public static final int TYPE_LEFT = 1;

    private List<ChatBen> messages;
    private Context context;
    private LayoutInflater inflater;

    public ChatRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        messages = new LinkedList<>();
    }

    @Override
    public ChatRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the stored status itself, so a status of 0 or 1 selects the matching
        // layout in createHolder.
        return (messages != null && position >= 0) ? messages.get(position).getStatus() : TYPE_RIGHT;
    }

    @Override
    public void onBindViewHolder(ChatRecyclerViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ChatRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_RIGHT:
                view = inflater.inflate(R.layout.chat_item_right, parent, false);
                break;
            case TYPE_LEFT:
                view = inflater.inflate(R.layout.chat_item_left, parent, false);
                break;
        }
        return new ChatRecyclerViewHolder(view);
    }

    public void bindHolder(ChatRecyclerViewHolder holder, int position) {
        ChatBen chatBen = messages.get(position);
        Logger.d("聊天记录 : " + chatBen.toString());
        holder.content.setText(chatBen.getMessage());

        if (chatBen.getStatus() == 1) {
            // Buddy messages map their stored icon id to a drawable through the avatar table; all
            // other rows use the current user's avatar.
            holder.icon.setImageResource((Integer) UserPrefs.getAvatarResIds().get(chatBen.getUserIconId()));
        } else {
            holder.icon.setImageResource(UserPrefs.getCurrentAvatarResId());
        }
        if (position == 0) {
            holder.time.setVisibility(View.VISIBLE);
            // The first row always shows the full date and time, formatted in the device's default
            // time zone.
            holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(chatBen.getTs()));
        } else {
            // For example, a previous ts of 1,000,000 and a current one of 1,300,001 differ by
            // 300,001 ms, just over the limit, so the time shows; a gap of exactly 300,000 ms
            // hides it.
            ChatBen preBen = messages.get(position - 1);
            // 与上一条消息间隔超过 5 分钟（5*60*1000）时才显示时间
            if (chatBen.getTs() - preBen.getTs() > 5 * 60 * 1000) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(chatBen.getTs()));
            } else {
                holder.time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both row layouts must contain these same three view ids.
     */
    public class ChatRecyclerViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView icon;
        public GifTextView content;
        public TextView time;

        public ChatRecyclerViewHolder(View itemView) {
            super(itemView);
            icon = (CircleImageView) itemView.findViewById(R.id.tb_my_user_icon);
            content = (GifTextView) itemView.findViewById(R.id.mycontent);
            time = (TextView) itemView.findViewById(R.id.mychat_time);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessages(List<ChatBen> msgs) {
        messages.addAll(msgs);
        // Redrawing everything also updates the timestamp visibility of the first row after the
        // old end.
        notifyDataSetChanged();
    }

    public void addMessage(ChatBen msg) {
        messages.add(msg);
        notifyDataSetChanged();
    }
}
