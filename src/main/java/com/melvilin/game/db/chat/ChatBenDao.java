/*
 * Maps ChatBen to the CHAT_BEN table. Properties names each column with its index, createTable and
 * dropTable build the SQL, bindValues writes an entity into an insert or update statement, and
 * readEntity rebuilds one from a cursor row. Column positions tie these together: index 0 is _id,
 * followed by FROM_UID, TO_UID, TS, MESSAGE, STATUS, USER_ICON_ID and MSG_TYPE at 7. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity.
 */
package com.melvilin.game.db.chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_BEN", in the form greenDAO 3.2.2 generates for {@link ChatBen}.
 */
public class ChatBenDao extends AbstractDao<ChatBen, Long> {

    public static final String TABLENAME = "CHAT_BEN";

    /**
     * Properties of entity ChatBen.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index that cursor offsets and bind slots follow. true
         * marks the primary key, whose column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromUid = new Property(1, long.class, "fromUid", false, "FROM_UID");
        public final static Property ToUid = new Property(2, long.class, "toUid", false, "TO_UID");
        public final static Property Ts = new Property(3, long.class, "ts", false, "TS");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property UserIconId = new Property(6, int.class, "userIconId", false, "USER_ICON_ID");
        public final static Property MsgType = new Property(7, int.class, "msgType", false, "MSG_TYPE");
    }

    public ChatBenDao(DaoConfig config) {
        super(config);
    }

    public ChatBenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "CHAT_BEN", and
        // a second call on an existing table does nothing. With false, the call fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MESSAGE lacks NOT NULL, which matches the one nullable field. AUTOINCREMENT keeps
        // SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_BEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FROM_UID\" INTEGER NOT NULL ," +
                "\"TO_UID\" INTEGER NOT NULL ," +
                "\"TS\" INTEGER NOT NULL ," +
                "\"MESSAGE\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"USER_ICON_ID\" INTEGER NOT NULL ," +
                "\"MSG_TYPE\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_BEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBen entity) {
        // The statement is reused, so it is cleared first. Any slot left unbound then holds NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL into _id and SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind slots are 1-based, one above the Properties index. For example, FROM_UID is
        // property 1 and bind slot 2.
        stmt.bindLong(2, entity.getFromUid());
        stmt.bindLong(3, entity.getToUid());
        stmt.bindLong(4, entity.getTs());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUserIconId());
        stmt.bindLong(8, entity.getMsgType());
    }

    /**
     * The same bindings as the DatabaseStatement form, written for the platform's own statement
     * type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBen entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFromUid());
        stmt.bindLong(3, entity.getToUid());
        stmt.bindLong(4, entity.getTs());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getUserIconId());
        stmt.bindLong(8, entity.getMsgType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query; _id
        // comes first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatBen readEntity(Cursor cursor, int offset) {
        // Only _id and MESSAGE need null checks, because they are the two nullable columns; the
        // rest map to primitives.
        return new ChatBen(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // fromUid
                cursor.getLong(offset + 2), // toUid
                cursor.getLong(offset + 3), // ts
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
                cursor.getInt(offset + 5), // status
                cursor.getInt(offset + 6), // userIconId
                cursor.getInt(offset + 7) // msgType
        );
    }

    @Override
    public void readEntity(Cursor cursor, ChatBen entity, int offset) {
        // Refills an existing bean in place, using the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromUid(cursor.getLong(offset + 1));
        entity.setToUid(cursor.getLong(offset + 2));
        entity.setTs(cursor.getLong(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setUserIconId(cursor.getInt(offset + 6));
        entity.setMsgType(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatBen entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey now sees it as saved.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatBen entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBen entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
