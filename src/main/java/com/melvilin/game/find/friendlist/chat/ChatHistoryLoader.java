/*
 * Loads the stored messages of the current chat on a background thread, then hands them to the UI
 * thread for display.
 */
package com.melvilin.game.find.friendlist.chat;

import com.melvilin.game.db.chat.ChatBen;
import com.melvilin.game.db.chat.ChatDaoHelper;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 显示好友之前的聊天记录
 */

class ChatHistoryLoader implements Runnable {

    final ChatActivityPresenter presenter;

    ChatHistoryLoader(ChatActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        QueryBuilder<ChatBen> queryBuilder = ChatDaoHelper.getInstance().getDaoSession(presenter).queryBuilder(ChatBen.class);
        // Matches rows whose FROM_UID equals the buddy's uid. Sent messages are also stored with
        // the buddy's uid there, so both sides come back, in whatever order the query returns
        // since it has no sort clause.
        queryBuilder.where(new WhereCondition.StringCondition("FROM_UID=" + presenter.chatBean.getUid()));
        List<ChatBen> historyMessages = queryBuilder.list();
        // The view is touched only on the UI thread.
        presenter.runOnUiThread(new ShowHistoryTask(this, historyMessages));

    }
}
