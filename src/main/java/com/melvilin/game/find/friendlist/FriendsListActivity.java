/*
 * Drives the friends screen: a pull-to-refresh friend list fed by showFriendList, a name filter
 * over that list, an add-friend dialog, and a slide-up panel of pending friend requests. The
 * presenter set through setFriendActionListener receives user actions (delete, remove, accept,
 * reject, reject all). It answers through the FriendsListView methods with lists, status changes
 * and result codes. Pending requests live both in the pendingRequests copy shown in the panel and
 * in SessionCache.socketListeners, and several paths here change the cache directly. Small
 * listener classes hold this screen and call its package-level members, and they rely on the views
 * found in initWidget.
 */
package com.melvilin.game.find.friendlist;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.socket.user.response.BuddyApplyNotice;
import com.melvilin.game.socket.user.response.BuddyInfo;
import com.melvilin.game.socket.user.response.UserStatusResponse;
import com.melvilin.game.state.SessionCache;
import com.melvilin.game.util.DensityUtil;
import com.melvilin.game.widgets.BadgeView;
import com.melvilin.game.widgets.dialog.ConfirmDialog2;
import com.melvilin.game.widgets.dialog.FriendAddDialog;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FriendsListActivity extends ToolbarDelegate
        implements FriendListAdapter.OnFriendClickListener, FriendsListView, AddHandlerAdapter.HandlerActionListener {

    /**
     * Sets the presenter for delete, accept and reject actions. Each shown use checks it for null
     * first, so without a presenter those actions are dropped.
     */
    public void setFriendActionListener(FriendsListPresenter friendActionListener) {
        this.friendActionListener = friendActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.friends_list_activity;
    }

    @Override
    protected void initToolbar() {

    }

    LinearLayout addPanel;

    RelativeLayout maskLayout;
    LinearLayout containerLayout;

    TextView addButton;

    // 判断是否展开请求面板
    boolean panelOpen = false;

    private FriendAddDialog addFriendDialog;

    private AddHandlerAdapter searchAdapter;
    private ListView searchResultList;
    private BadgeView requestBadge;
    /**
     * Null until showPendingRequests runs; the methods below check it before iterating.
     */
    private ArrayList<BuddyApplyNotice> pendingRequests;

    private XRecyclerView friendsRecyclerView;
    FriendListAdapter friendAdapter;

    @Override
    public void initWidget() {
        super.initWidget();

        // 点击返回
        findView(R.id.friens_list_toolbar_back).setOnClickListener(new BackClickListener(this));
        // 点击添加好友
        addFriendIcon = (ImageView) findView(R.id.friend_add_iv);
        addFriendIcon.setOnClickListener(new AddFriendClickListener(this));
        // 好友请求
        addButton = (TextView) findView(R.id.friend_addbuddy_tv);
        // The tag mirrors the panel state that updateAddButton keeps; false means closed.
        addButton.setTag(false);
        // 阴影层
        maskLayout = (RelativeLayout) findView(R.id.friens_list_add_friend_rl);

        // 好友请求列表
        addPanel = (LinearLayout) findView(R.id.friend_add_ll);
        containerLayout = (LinearLayout) findView(R.id.friend_container_ll);
        searchResultList = (ListView) findView(R.id.friend_add_lv);

        friendsRecyclerView = (XRecyclerView) findView(R.id.friends_list_recyclerview);
        searchContainer = (LinearLayout) findView(R.id.friend_list_search_cantainer);
        searchInput = (EditText) findView(R.id.friend_list_search_et);

        // Both init calls use views looked up above, so they must stay after those findView calls.
        initRecyclerView();
        initSearchListeners();

        // Until filterFriends rebinds it, this button rejects all pending requests and closes the
        // panel through onDismiss.
        findView(R.id.friend_add_negative_all_btn).setOnClickListener(new ConfirmAddClickListener(this));

        // The badge is created only once. clearRequests and showPendingRequests use it without a
        // null check, so they need initWidget to have run.
        if (requestBadge == null) {
            requestBadge = new BadgeView(getActivity(), addButton);
        }
        requestBadge.setTextScaleX(10.0f);
        requestBadge.setBadgeMargin(DensityUtil.dpToPx(getActivity(), 16.0f), DensityUtil.dpToPx(getActivity(), 3.0f));
        // Requests that arrived before this screen opened sit in the session cache, so the badge
        // shows at once when any exist.
        if (SessionCache.socketListeners.size() > 0)
            requestBadge.show();

        addButton.setOnClickListener(new ToggleAddPanelListener(this));
    }

    private void initSearchListeners() {
        searchInput.setOnTouchListener(new SearchTouchListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Search source for filterFriends, filled by showFriendList. It stays null until the first
     * non-null list arrives.
     */
    List<BuddyInfo> friends;
    private EditText addFriendInput;
    private String pendingKeyword;

    /**
     * 根据关键字搜索好友
     */
    void filterFriends(String keyword) {
        // Matching is a case-sensitive prefix test on the user name: with friends alice and bob,
        // keyword al shows only alice. With no match the adapter keeps what it showed before. An
        // empty or null friend list returns before the button is rebound.
        if (friends == null || friends.size() == 0)
            return;
        List<BuddyInfo> result = new LinkedList<>();
        for (BuddyInfo item :
                friends) {
            if (item.getUserName().startsWith(keyword)) {
                result.add(item);
            }
        }
        if (result.size() > 0)
            friendAdapter.setItems(result);
        // Every filter call rebinds this button to ClearClickListener, replacing the
        // ConfirmAddClickListener set in initWidget.
        findView(R.id.friend_add_negative_all_btn).setOnClickListener(new ClearClickListener(this));
    }

    LinearLayout searchContainer;
    EditText searchInput;
    String searchText = "";

    /**
     * Each call builds a new dialog, and showResultCode reports to whichever one was opened last.
     */
    final void showAddDialog() {
        addFriendDialog = new FriendAddDialog(getActivity(), new SearchDialogListener(this));
        addFriendDialog.show();
    }

    private void initRecyclerView() {
        friendAdapter = new FriendListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 竖直方向
        layoutManager.setOrientation(1);
        friendsRecyclerView.setLayoutManager(layoutManager);

        friendsRecyclerView.setRefreshProgressStyle(23);
        friendsRecyclerView.setLoadingMoreProgressStyle(23);
        friendsRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

        // The list stays in refreshing state until showFriendList calls refreshComplete.
        friendsRecyclerView.setRefreshing(true);
        friendsRecyclerView.setAdapter(friendAdapter);

        friendsRecyclerView.setLoadingMoreEnabled(false);

        friendsRecyclerView.setLoadingListener(new RefreshListener(this));

        friendAdapter.setClickListener(this);
    }


    @Override
    public void showFriendList(List<BuddyInfo> friendList) {
        // A null list leaves the adapter and the filter source as they are, but the refresh still
        // completes below.
        if (friendList != null) {
            friendAdapter.setItems(friendList);
            Logger.d("重置好友列表数据 ---- > " + friendList.toString());
            // friends is the search source for filterFriends; each call replaces its content.
            if (friends == null)
                friends = new LinkedList<>();
            friends.clear();
            friends.addAll(friendList);
        }
        friendsRecyclerView.refreshComplete(FriendsListActivity.class.getName());
    }

    /**
     * Replaces only what the adapter shows; the friends list that filterFriends searches is not
     * updated.
     */
    public void updateFriendList(List<BuddyInfo> friendList) {
        friendAdapter.setItems(friendList);
    }

    /**
     * Only puts the friend list back into its refreshing state; the badge is not touched.
     */
    @Override
    public void refreshRequestBadge() {
        friendsRecyclerView.setRefreshing(true);
    }


    @Override
    public void showResultCode(int code) {
        // Result codes that arrive after the dialog has closed are dropped.
        if (addFriendDialog != null && addFriendDialog.isShowing()) {
            addFriendDialog.showResult(code);
        }
    }

    /**
     * Sets the new status on every item from getItems whose uid matches, copies all items into a
     * new list, sorts it by status and sets it back. For example, items A(2) and B(0) with a
     * response setting A to 0 give two status-0 items; Collections.sort is stable, so A stays
     * before B.
     */
    @Override
    public void showStatusChange(UserStatusResponse statusResponse) {
        List<BuddyInfo> datas = friendAdapter.getItems();
        List<BuddyInfo> changeViewDates = new LinkedList<>();
        for (int i = 0; i < datas.size(); i++) {
            BuddyInfo item = datas.get(i);
            if (statusResponse.getUid() == item.getUid()) {
                item.setStatus(statusResponse.getStatus());
            }
            changeViewDates.add(item);
        }
        sortFriends(changeViewDates);
        friendAdapter.setItems(changeViewDates);
    }

    private void sortFriends(List<BuddyInfo> datas) {
        Collections.sort(datas, new FriendComparator2(this));
    }

    @Override
    public void showPendingRequests(LinkedList<BuddyApplyNotice> pendingRequests) {
        Logger.d("接收到添加好友的请求---------------->" + pendingRequests.toString());
        addButton.setClickable(true);
        // Copies the incoming requests into a new list. The request adapter gets this list only
        // when showAddPanel or refreshSearchAdapter pass it in.
        this.pendingRequests = new ArrayList<>();
        this.pendingRequests.addAll(pendingRequests);

        requestBadge.show();
    }

    @Override
    public void setFriendItemState(int position, BuddyInfo friend) {
        friendAdapter.setItemState(position, friend);
    }

    final void showAddPanel() {
        updateAddButton(true);
        // The request adapter is created on the first open and reused afterwards, with fresh data
        // each time.
        if (searchAdapter == null) {
            searchAdapter = new AddHandlerAdapter(getActivity(), pendingRequests);
            searchAdapter.setHandlerListener(this);
            searchResultList.setAdapter(searchAdapter);
        } else {
            searchAdapter.setData(pendingRequests);
        }

        maskLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.black_cc111216));
        maskLayout.setClickable(true);

        ViewGroup.LayoutParams params = addPanel.getLayoutParams();
        // The panel takes half the container's current height, for example 600 px for a 1200 px
        // container. It is sized before it becomes visible and slides up.
        params.height = containerLayout.getHeight() / 2;
        addPanel.setLayoutParams(params);
        addPanel.setVisibility(View.VISIBLE);

        slideUpPanel();
    }

    private FriendListAddHandlerDialog addHandlerDialog;

    private LinearLayout resultBox;
    private TextView resultText;
    private ImageView resultIcon;

    private LinearLayout resultContainer;
    private ProgressBar addProgress;
    private TextView deleteText;
    private Dialog dialog;

    /**
     * Collects the applyId of each pending request and sends them to the presenter as one batch
     * rejection. Then it clears the session cache and empties the panel adapter before sliding the
     * panel down. The cache and adapter are cleared even with no presenter, and the
     * pendingRequests list itself is left as is.
     */
    @Override
    public void onDismiss() {
        // 关闭面板
        if (friendActionListener != null) {
            List<Long> pendings = new LinkedList<>();
            if (pendingRequests != null && pendingRequests.size() > 0) {
                for (BuddyApplyNotice item :
                        pendingRequests) {
                    pendings.add(item.getApplyId());
                }
                friendActionListener.rejectRequests(pendings);
            }
        }
        SessionCache.socketListeners.clear();
        if (searchAdapter != null)
            searchAdapter.setData(null);
        slideDownPanel();
    }

    @Override
    public void onAccept(BuddyApplyNotice friend) {
        if (friendActionListener != null) {
            friendActionListener.acceptRequest(friend);
        }
        // Removes the notice from the session cache by object equality, with or without a
        // presenter. FriendRequestRemoveListener instead matches cache entries by senderId.
        SessionCache.socketListeners.remove(friend);
    }

    @Override
    public void onReject(BuddyApplyNotice friend) {
        if (friendActionListener != null) {
            friendActionListener.rejectRequest(friend);
        }
        // Same cache removal as onAccept, done whether or not a presenter is set.
        SessionCache.socketListeners.remove(friend);
    }

    @Override
    public void onFriendClick(BuddyInfo friend) {
        showDeleteFriendDialog(friend);
    }

    private void showDeleteFriendDialog(final BuddyInfo friend) {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity(), new DeleteFriendConfirmListener(this, friend));
        dialog.setType(ConfirmDialog2.DialogType.WRING);
        dialog.setTitle(R.string.dialog_find_friend_delete_friend_title);
        // The s% placeholder in the message string is replaced with the friend's name. Confirming
        // goes through DeleteFriendConfirmListener to the presenter's deleteFriend.
        dialog.setMessageText(getActivity().getString(R.string.dialog_find_friend_delete_friend_content).replace("s%", friend.getUserName()));
        dialog.show();
    }

    /**
     * Binds the result views inside the given view, starts with the result and progress views
     * hidden, and wires the delete text to remove this friend by uid.
     */
    private void bindAddResultViews(View view, final BuddyInfo friend) {
        deleteText = (TextView) view.findViewById(R.id.friend_list_item_dialo_delete_tv);

        addProgress = (ProgressBar) view.findViewById(R.id.friend_add_dialog_pb);
        resultContainer = (LinearLayout) view.findViewById(R.id.friend_add_resulet_container);
        resultText = (TextView) view.findViewById(R.id.friend_add_dialo_add_resulet_tv);
        resultIcon = (ImageView) view.findViewById(R.id.friend_add_dialo_add_resulet_iv);
        resultContainer.setVisibility(View.GONE);
        addProgress.setVisibility(View.GONE);

        deleteText.setOnClickListener(new FriendDeleteClickListener(this, friend));
    }


    /**
     * Needs initWidget first: requestBadge is used without a null check.
     */
    public void clearRequests() {
        if (pendingRequests != null)
            pendingRequests.clear();
        requestBadge.hide();
        SessionCache.socketListeners.clear();
    }

    public void removeRequest(BuddyApplyNotice request) {
        // A null or empty list closes the panel at once. With two requests, removing one refreshes
        // the adapter with the one left, and removing the last closes the panel.
        if (pendingRequests == null || pendingRequests.size() <= 0) {
            slideDownPanel();
        } else {
            pendingRequests.remove(request);
            if (pendingRequests.size() <= 0)
                slideDownPanel();
            else
                refreshSearchAdapter();
        }
    }

    public void refreshSearchAdapter() {
        if (searchAdapter != null)
            searchAdapter.setData(pendingRequests);
    }

    /**
     * The tag and icon follow the open flag. Opening hides the badge. Closing shows the badge and
     * enables the button only while pending requests remain; otherwise it hides the badge.
     */
    void updateAddButton(boolean open) {
        // 设置状态
        addButton.setTag(open);
        if (open) {
            addButton.setBackgroundResource(R.mipmap.ic_dialog_friends_list_close);
            if (requestBadge != null)
                requestBadge.hide();
        } else {
            addButton.setBackgroundResource(R.mipmap.ic_dialog_friends_list_request);

            // 判断是否有需要通过的请求
            if (pendingRequests != null && pendingRequests.size() > 0) {
                // 显示角标
                if (requestBadge != null) {
                    requestBadge.show();
                }
                addButton.setEnabled(true);
            } else {
                if (requestBadge != null)
                    requestBadge.hide();
            }
        }
    }

    private void slideUpPanel() {
        // SlideUpAnimationListener re-enables the request button when this animation finishes.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.friends_add_up_anim);
        addPanel.startAnimation(animation);
        animation.setAnimationListener(new SlideUpAnimationListener(this));
    }

    /**
     * The closed state (button, mask, panel visibility, panelOpen) is reset only in
     * SlideDownAnimationListener when this animation ends.
     */
    final void slideDownPanel() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.friends_add_down_anim);
        addPanel.startAnimation(animation);
        animation.setAnimationListener(new SlideDownAnimationListener(this));
    }

    // 添加好友


    private TextView addFriendButton;
    private ImageView addFriendIcon;
    /**
     * Package-visible so the listener classes can read the presenter directly.
     */
    FriendsListPresenter friendActionListener;

}
