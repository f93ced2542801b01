/*
 * Runs the one-to-one chat screen. It binds the toolbar, input box, send button and message list,
 * and forwards typed text to the ChatPresenter that the presenter sets on it after creation.
 * Results come back through the ChatView methods: one history batch, then each sent or received
 * message, which addMessage both shows and stores in the chat database. A global-layout listener
 * on the container detects the soft keyboard and, while the keyboard is open, scrolls the layout,
 * expands a divider and moves the list down. removeKeyboardListener detaches that listener on
 * release.
 */
package com.melvilin.game.find.friendlist.chat;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.melvilin.game.R;
import com.melvilin.game.base.ToolbarDelegate;
import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;
import com.melvilin.game.login.KeyboardLayoutListener;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.widgets.xrecyclerview.XRecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * 与好友单独聊天的界面
 */

public class ChatActivity extends ToolbarDelegate implements ChatView {

    private LinearLayout containerLayout;
    private View divider;
    private TextView titleView;
    private TextView sendButton;
    private ChatPresenter presenter;
    private KeyboardLayoutListener keyboardListener;
    /**
     * Package-visible, like inputEdit and handler, because the separate listener classes in this
     * package read them directly.
     */
    XRecyclerView recyclerView;
    private ChatRecyclerAdapter adapter;
    EditText inputEdit;
    /**
     * Copy of the last non-empty history list shown. Messages added later are not appended, so the
     * keyboard listener scrolls only to the history count.
     */
    private List<ChatBen> loadedMessages;
    /**
     * Bound to the main looper, so messages sent from the refresh timer thread are handled on the
     * UI thread.
     */
    Handler handler = new UiHandler(this, Looper.getMainLooper());

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Tracks whether the keyboard is open by comparing the window's visible frame with the root
     * view's height on every layout pass. It acts only on the change from closed to open or from
     * open to closed.
     */
    public class ChatKeyboardListener extends KeyboardLayoutListener {
        private boolean keyboardShown;
        /**
         * 设备品牌与型号；在三星 GT-N7100 上不调整分隔视图的高度
         */
        public String brand = android.os.Build.BRAND;
        public String model = android.os.Build.MODEL;

        private View rootView;
        private View anchorView;
        private View[] hiddenViews;

        private boolean isTablet;

        public ChatKeyboardListener(View rootView, View anchorView, View... hiddenViews) {
            super(rootView, anchorView, hiddenViews);
            this.rootView = rootView;
            this.anchorView = anchorView;
            this.hiddenViews = hiddenViews;

            // Read once at construction; when true, the navigation bar height is also subtracted
            // from the measured keyboard height.
            isTablet = DeviceUtil.hasSoftNavigationBar(ChatActivity.this.getActivity());
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r);
            // Height covered by the soft keyboard
            int screenHeight = 0;
            if (!isTablet) {
                // The keyboard height is the part of the root view below the visible frame. For
                // example, a root height of 1920 px and an r.bottom of 1100 give 820.
                screenHeight = rootView.getRootView().getHeight() - r.bottom;
            } else {
                screenHeight = rootView.getRootView().getHeight() - r.bottom - DeviceUtil.getNavigationBarHeight(ChatActivity.this.getActivity());
            }

            // The 100 px threshold separates the keyboard from smaller insets; a value of exactly
            // 100 changes nothing. keyboardShown keeps repeated layout passes from handling the
            // same change twice.
            if (screenHeight > 100 && !keyboardShown) {
                // Think this is the keyboard shown
                keyboardShown = true;

                final int[] location = new int[2];
                anchorView.getLocationInWindow(location);

                // 锚点视图底部超出可见区域的高度
                int diff = location[1] + anchorView.getHeight() - r.bottom;
                // diff is how far the anchor's bottom sits below the visible area. For example, an
                // anchor top of 1500 and a height of 120 with r.bottom at 1100 give 520. Hidden
                // views collapse in order, each subtracting its height, until the overlap is used
                // up. initWidget passes no hidden views, so the varargs array is empty and the
                // loop is skipped.
                if (diff >= 0) {
                    if (hiddenViews != null && hiddenViews.length > 0) {
                        for (int i = 0; i < hiddenViews.length; i++) {
                            diff -= hiddenViews[i].getHeight();
                            hiddenViews[i].setVisibility(View.GONE);
                            if (diff < 0) {
                                break;
                            }
                        }
                    }
                    if (diff > 0) {
                        // Shifts the whole container up by the overlap that remains, so the anchor
                        // row stays visible above the keyboard.
                        rootView.scrollTo(0, diff);
                    }
                    if (loadedMessages != null && loadedMessages.size() > 0) {
                        recyclerView.scrollToPosition(loadedMessages.size());
                    }
                    Logger.d("手机品牌 : " + brand + "------手机型号 : " + model);
                    if (brand.equals("samsung") && model.equals("GT-N7100")) {
                        return ;
                    }
                    // Sets the divider to the measured keyboard height (820 px in the example
                    // above) and shows it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
                    layoutParams.height = screenHeight;
                    divider.setLayoutParams(layoutParams);
                    divider.setVisibility(View.VISIBLE);
                }
            } else if (screenHeight < 100 && keyboardShown) {
                // Think this is the keyboard hidden
                keyboardShown = false;
                // Restores collapsed views from the start of the array and stops at the first one
                // still visible, which matches the order in which they were collapsed.
                if (hiddenViews != null && hiddenViews.length > 0) {
                    for (int i = 0; i < hiddenViews.length; i++) {
                        if (hiddenViews[i].getVisibility() != View.VISIBLE) {
                            hiddenViews[i].setVisibility(View.VISIBLE);
                        } else {
                            break;
                        }
                    }
                }
                // Undoes both effects of the open branch: hides the divider and scrolls the
                // container back to its origin.
                divider.setVisibility(View.GONE);
                rootView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Converts the text to a String at once, before SendClickListener clears the box. If no
     * presenter has been set yet, the text is dropped.
     */
    void sendText(Editable text) {

        if (presenter != null) {
            presenter.sendMessage(text.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleView = (TextView) findView(R.id.toolbar_title);
        findView(R.id.chat_toolbar_back).setOnClickListener(new ToolbarBackListener(this));
        containerLayout = (LinearLayout) findView(R.id.chat_contaier_ll);
        inputEdit = (EditText) findView(R.id.mess_et);
        recyclerView = (XRecyclerView) findView(R.id.chat_rv);
        sendButton = (TextView) findView(R.id.send_message_tv);
        divider = findView(R.id.chat_list_divine);
        // Only the container and the anchor view are passed, with no views to collapse.
        keyboardListener = new ChatKeyboardListener(containerLayout, findView(R.id.tongbao_utils));
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // The listener returns false, so the box keeps its normal touch behaviour.
        inputEdit.setOnTouchListener(new NoopTouchListener(this));
        /**
         * 这里初始化adapter
         */
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setLayoutManager(layoutManager);
        // Only pull-to-refresh stays active; RefreshListener ends each refresh after a delay.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setLoadingListener(new RefreshListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
        adapter = new ChatRecyclerAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitle2(String title) {
        // A null or empty title leaves the current toolbar text unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void showHistory(List<ChatBen> list) {
        // A null or empty list adds nothing and keeps the previous copy, but the list still
        // scrolls to the end.
        if (list != null && list.size() > 0) {
            adapter.addMessages(list);
            loadedMessages = new LinkedList<>(list);
        }
        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    @Override
    public void addMessage(ChatBen ben) {
        adapter.addMessage(ben);
        // Clears the id so the database assigns a new key instead of reusing one carried by the
        // object.
        ben.setId(null);
        Logger.d("插入消息类型 : " + ben.getStatus());
        // Every message shown here is also stored, both sent and received; these rows are what
        // ChatHistoryLoader reads on the next visit.
        ChatDaoHelper.getInstance().getDaoSession(getActivity()).insert(ben);
        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    @Override
    public void removeKeyboardListener() {
        if (keyboardListener != null) {
            // removeOnGlobalLayoutListener exists from API 16; on older devices the listener stays
            // attached.
            if (Build.VERSION.SDK_INT >= 16) {
                containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            }
        }
    }

    @Override
    protected void initToolbar() {

    }
}
