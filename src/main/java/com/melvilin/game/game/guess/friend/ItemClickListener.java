/*
 * Routes a row click by the bean's status: 0 calls onBet and 1 calls onViewDetail on the adapter's
 * listener, while other statuses or a null listener do nothing.
 */
package com.melvilin.game.game.guess.friend;

import android.view.View;

import com.melvilin.game.http.model.GuessFriendRespBean;

class ItemClickListener implements View.OnClickListener {
    final GuessFriendRecyclerViewAdapter adapter;

    ItemClickListener(GuessFriendRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold the row's position as an Integer.
        int position = (int) view.getTag();
        GuessFriendRespBean.GuessFriendBean bean = (GuessFriendRespBean.GuessFriendBean) adapter.data.get(position);
        int status = bean.status;
        if (adapter.listener != null) {
            if (status == 0) {
                adapter.listener.onBet(bean);
            } else if (1 == status) {
                adapter.listener.onViewDetail(bean);
            }
        }
    }
}
