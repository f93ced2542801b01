/*
 * Binds incoming friend requests (BuddyApplyNotice) to rows that show an avatar, the sender name,
 * a send time with a morning/afternoon marker, and accept and reject buttons. Each row's buttons
 * call back through handlerListener. setData swaps in a whole new list and redraws.
 */
package com.melvilin.game.find.friendlist;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.CommonAdapter;
import com.melvilin.game.comm.ViewHolder;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddHandlerAdapter extends CommonAdapter<BuddyApplyNotice> {

    /**
     * Receives accept and reject clicks from the row listeners. It stays null until
     * setHandlerListener is called.
     */
    HandlerActionListener handlerListener;

    public AddHandlerAdapter(Context context, List<BuddyApplyNotice> data) {
        super(context, data, R.layout.friends_list_add_handler_dialog_item);

        if (data != null) {
            com.orhanobut.logger.Logger.d("设置添加好友请求数据 : " + data.toString());
        }
    }


    @Override
    public void convert(ViewHolder holder, BuddyApplyNotice item, int position) {
        CircleImageView userIcon = (CircleImageView) holder.findView(R.id.friend_add_handler_icon);
        // avatarId is used as an index into UserPrefs.getAvatarResIds(), and the value found there
        // is cast to Integer as the image resource id.
        userIcon.setImageResource((Integer) UserPrefs.getAvatarResIds().get(item.getAvatarId()));
        TextView name = (TextView) holder.findView(R.id.friend_add_handler_name);
        name.setText(item.getUserName());
        TextView time = (TextView) holder.findView(R.id.friend_add_handler_time);
        // With this pattern the first 10 characters are the date part and the rest is a space plus
        // the 12-hour time. The split below relies on that, which holds for four-digit years.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy.MM.dd hh:mm");
        Date createDate = new Date(item.getTime());
        String createTime =  format.format(createDate);
        // the displayed time uses a 12-hour clock, so take the hour of day separately
        int hourOfDay = Integer.parseInt(new SimpleDateFormat("HH").format(createDate));
        String timeText = "";
        // Example: for a time of 15:05 the time part formats as " 03:05" and HH gives 15, so 下午 is
        // inserted and the text becomes the date, then 下午, then " 03:05".
        if (hourOfDay < 12) {
            timeText = createTime.substring(0, 10) + "上午" + createTime.substring(10, createTime.length());
        } else {
            timeText = createTime.substring(0, 10) + "下午" + createTime.substring(10, createTime.length());
        }
        time.setText(timeText);
        Button assent = (Button) holder.findView(R.id.friend_add_assent);
        Button nagative = (Button) holder.findView(R.id.friend_add_negative);
        // New listeners are built on every bind, so a recycled row acts on the item it currently
        // shows.
        assent.setOnClickListener(new AssentClickListener(this, item, assent, nagative));
        nagative.setOnClickListener(new NegativeClickListener(this, item, assent, nagative));
    }

    public void setData(List<BuddyApplyNotice> data) {
        // The view hands back the list this adapter already holds; clearing it would lose it.
        if (items != null && items != data) {
            items.clear();
        }
        items = data;
        notifyDataSetChanged();
    }

    public void setHandlerListener(HandlerActionListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    public interface HandlerActionListener {

        void onDismiss();

        void onAccept(BuddyApplyNotice notice);

        void onReject(BuddyApplyNotice notice);
    }

}
