/*
 * Forwards a row's follow checkbox change, with the row's bean, to the adapter's listener, but
 * only when a listener is set and the new checked state differs from bean.isFollow.
 */
package com.melvilin.game.game.guess.friend;

import android.widget.CompoundButton;

import com.melvilin.game.http.model.GuessFriendRespBean;

class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GuessFriendRecyclerViewAdapter adapter;
    final GuessFriendRespBean.GuessFriendBean bean;

    FollowCheckListener(GuessFriendRecyclerViewAdapter adapter, GuessFriendRespBean.GuessFriendBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (adapter.listener != null) {
            // Equal states are skipped, so setting the box to the bean's stored value raises no
            // follow change.
            if (bean.isFollow != checked) {
                adapter.listener.onFollowChange(bean, checked);
            }
        }
    }
}
