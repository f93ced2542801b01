package com.melvilin.game.find;

import android.view.View;

import com.melvilin.game.R;
import com.melvilin.game.widgets.BadgeView;
import com.melvilin.lib_mvp_base.view.BaseFragment;

/**
 * View of the Find tab: the way into the friends list, with its unread badge, and the rank screen.
 */
public class FindFragment extends BaseFragment {
    private BadgeView unreadBadge;

    @Override
    public int getLayoutId() {
        return R.layout.main_find_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        unreadBadge = new BadgeView(getActivity(), findView(R.id.find_friends_tv));
    }

    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener, R.id.find_friends_tv, R.id.find_rank_tv);
    }

    /**
     * Does nothing until initWidget has built the badge.
     */
    public void showUnread(int count) {
        if (unreadBadge == null) {
            return;
        }
        if (count > 0) {
            unreadBadge.show();
        } else {
            unreadBadge.hide();
        }
    }
}
