package com.melvilin.game.db.chat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session of the chat database, in the form greenDAO 3.2.2 generates: it holds the DAO of
 * every entity and serves insert, delete and queries for them.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatBenDaoConfig;

    private final ChatBenDao chatBenDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        chatBenDaoConfig = daoConfigMap.get(ChatBenDao.class).clone();
        chatBenDaoConfig.initIdentityScope(type);

        chatBenDao = new ChatBenDao(chatBenDaoConfig, this);

        registerDao(ChatBen.class, chatBenDao);
    }

    public void clear() {
        chatBenDaoConfig.clearIdentityScope();
    }

    public ChatBenDao getChatBenDao() {
        return chatBenDao;
    }
}
