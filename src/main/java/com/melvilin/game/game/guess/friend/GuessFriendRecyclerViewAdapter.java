/*
 * Binds each friend bean to a list row: name, tier, win rate, a follow checkbox, and a bet-status
 * checkbox with an action button. Because rows are reused, every bind resets the rate color and
 * re-attaches the follow listener. Every row's action button gets the one shared
 * operateClickListener, with the row's position stored as the tag.
 */
package com.melvilin.game.game.guess.friend;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvilin.game.R;
import com.melvilin.game.comm.RecyclerViewCommonAdapter;
import com.melvilin.game.comm.RecyclerViewHolder;
import com.melvilin.game.http.model.GuessFriendRespBean;

import java.util.List;

public class GuessFriendRecyclerViewAdapter extends RecyclerViewCommonAdapter<GuessFriendRespBean.GuessFriendBean> {
    private View.OnClickListener operateClickListener = new ItemClickListener(this);

    GuessFriendListener listener;

    /**
     * Text colors of the rate view as first inflated, used whenever the rate is not highlighted.
     */
    private ColorStateList defaultRateColors;

    public GuessFriendRecyclerViewAdapter(Context context, List<GuessFriendRespBean.GuessFriendBean> datas) {
        super(context, datas, R.layout.guess_friend_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, GuessFriendRespBean.GuessFriendBean friendBean, int position) {
        // Stamped on the first bind of each loaded bean, so onBet measures elapsed time from when
        // the list arrived, however often the row is shown again.
        if (friendBean.requestTs == 0) {
            friendBean.requestTs = System.currentTimeMillis();
        }
        holder.setText2(R.id.guess_friend_item_nickname_tv, friendBean.buddyName);
        TextView victoryRate = (TextView) holder.getView(R.id.guess_friend_item_platform_victory_tv);
        // Captured on the first bind, before any red is applied, so it holds the layout's own
        // colors.
        if (defaultRateColors == null) {
            defaultRateColors = victoryRate.getTextColors();
        }
        // A rate above 0.55 is shown in red: 0.56 shows "56%" in red, while exactly 0.55 keeps the
        // default. The else branch undoes red left on a reused row.
        if (friendBean.winRate > 0.55) {
            victoryRate.setTextColor(context.getResources().getColor(R.color.red_b52828));
        } else {
            victoryRate.setTextColor(defaultRateColors);
        }
        victoryRate.setText(((int) (friendBean.winRate * 100)) + "%");
        holder.setText2(R.id.guess_friend_item_dan_tv, friendBean.tierName);
        CheckBox followCB = (CheckBox) holder.getView(R.id.guess_friend_item_follow_cb);
        // Clears the old listener first, so setChecked on a reused row does not report a follow
        // change for another bean.
        followCB.setOnCheckedChangeListener(null);
        followCB.setChecked(friendBean.isFollow);
        followCB.setOnCheckedChangeListener(new FollowCheckListener(this, friendBean));
        CheckBox statusCB = (CheckBox) holder.getView(R.id.guess_friend_item_status_cb);

        Button operateBtn = (Button) holder.getView(R.id.guess_friend_item_operate_btn);
        // Status 0 offers betting and 1 offers details; other values set none of these texts.
        switch (friendBean.status) {
            case 0:
                statusCB.setText("未下注");
                statusCB.setChecked(false);
                operateBtn.setText("立即下注");
                break;
            case 1:
                statusCB.setText("已下注");
                statusCB.setChecked(true);
                operateBtn.setText("查看详情");
                break;
        }
        // The tag carries the adapter position of this bind.
        operateBtn.setTag(position);
        operateBtn.setOnClickListener(operateClickListener);
    }

    public void setListener(GuessFriendListener listener) {
        this.listener = listener;
    }
}
