package com.melvilin.game.find;

import android.content.Intent;

import com.melvilin.game.R;
import com.melvilin.game.find.friendlist.FriendsListActivityPresenter;
import com.melvilin.game.find.seniority.SeniorityPlaceActivityPresenter;
import com.melvilin.game.main.MainActivityPresenter;
import com.melvilin.game.socket.SocketClient;
import com.melvilin.game.socket.listener.SocketListener;
import com.melvilin.game.util.LoginNavigator;
import com.melvilin.game.util.UserPrefs;
import com.melvilin.lib_mvp_base.presenter.FragmentPresenter;

/**
 * The Find tab of the main screen. The main screen creates it once, reports unread friend
 * messages and requests to it, and turns its own push listening on again each time it starts.
 */
public class FindFragmentPresenter extends FragmentPresenter<FindFragment> {
    int unreadCount;
    boolean listening;
    private SocketListener messageListener = new FindMessageListener(this);

    @Override
    protected Class<FindFragment> getViewClass() {
        return FindFragment.class;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewDelegate.setClickListener(new FindClickListener(this));
        viewDelegate.showUnread(unreadCount);
    }

    /**
     * May be called before the tab was ever shown; the badge follows once the view exists.
     */
    public void setUnreadCount(int count) {
        unreadCount = count;
        if (viewDelegate != null) {
            viewDelegate.showUnread(count);
        }
    }

    public void registerMessageListener() {
        if (!SocketClient.getInstance().getPushHandler().hasListener(messageListener)) {
            SocketClient.getInstance().getPushHandler().addListener(messageListener);
        }
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    /**
     * A guest goes to login, as from the home and game tabs. The friends list shows and stores
     * the unread messages itself, so this tab and the main screen stop counting them until the
     * main screen starts again.
     */
    void openFriendsList() {
        if (!UserPrefs.getSessionFlag()) {
            LoginNavigator.startLoginActivity(getActivity(), getString(R.string.find_title));
            return;
        }
        setUnreadCount(0);
        setListening(false);
        ((MainActivityPresenter) getActivity()).setCommandEnabled(false);
        startActivity(new Intent(getActivity(), FriendsListActivityPresenter.class));
    }

    void openRank() {
        Intent intent = new Intent(getActivity(), SeniorityPlaceActivityPresenter.class);
        intent.putExtra("from", getString(R.string.find_title));
        startActivity(intent);
    }
}
