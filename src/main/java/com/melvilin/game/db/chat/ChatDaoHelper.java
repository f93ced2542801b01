package com.melvilin.game.db.chat;

import android.content.Context;

/**
 * Opens the chat database once and hands out its session.
 */
public class ChatDaoHelper {

    private static final String DB_NAME = "chat.db";
    private static ChatDaoHelper instance;

    private Context appContext;
    private DaoSession daoSession;

    private ChatDaoHelper() {
    }

    public static synchronized ChatDaoHelper getInstance() {
        if (instance == null) {
            instance = new ChatDaoHelper();
        }
        return instance;
    }

    /**
     * The session of the database of the given context's application.
     */
    public synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
