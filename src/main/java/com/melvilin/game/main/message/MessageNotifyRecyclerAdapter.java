/*
 * Binds each message bean to a row of the message list, writing its title, its author behind a
 * fixed label, and its date into the row's three text views.
 */
package com.melvilin.game.main.message;

import android.content.Context;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.http.model.MessageNotifyRespBean;

import java.util.List;

public class MessageNotifyRecyclerAdapter extends RecyclerViewCommonAdapter<MessageNotifyRespBean> {

    /**
     * The list may be null, as MessageNotifyView passes it; rows arrive later through setData or
     * addData.
     */
    public MessageNotifyRecyclerAdapter(Context context,List<MessageNotifyRespBean> mList) {
        super(context,mList, R.layout.message_notify_item);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, MessageNotifyRespBean item, int position) {
        viewHolder.setText2(R.id.message_notify_item_title_tv,item.title);
        viewHolder.setText2(R.id.message_notify_item_author_tv, "作者："+item.author);
        viewHolder.setText2(R.id.message_notify_item_date_tv,item.date);
    }
}
