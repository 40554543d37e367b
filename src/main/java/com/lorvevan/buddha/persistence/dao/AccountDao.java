/*
 * Maps Account entities to the ACCOUNT table through greenDAO. Each account row holds an integer
 * id, a unique username, an OAuth token, an active flag, the raw OAuth JSON response and a refresh
 * token. The ordinal of each property equals the column position: readEntity reads the column at
 * offset plus the ordinal, and bindValues binds at the ordinal plus one. Entities that are loaded
 * or attached receive the DaoSession passed to the constructor.
 */
package com.lorvevan.buddha.persistence.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.Account;
import unnamed.DaoSession;

public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 maps to "_id"; the other ordinals follow the CREATE TABLE order, and the
         * readers and binders rely on that order.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property oAuthToken = new Property(2, String.class, "oAuthToken", false, "O_AUTH_TOKEN");
        public final static Property isActive = new Property(3, boolean.class, "isActive", false, "IS_ACTIVE");
        public final static Property oauthJsonResponse = new Property(4, String.class, "oauthJsonResponse", false, "OAUTH_JSON_RESPONSE");
        public final static Property oAuthRefreshToken = new Property(5, String.class, "oAuthRefreshToken", false, "O_AUTH_REFRESH_TOKEN");
    };

    /**
     * Kept so that attachEntity can hand the session to each Account.
     */
    private DaoSession session;


    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id INTEGER PRIMARY KEY" is an alias for the rowid, so a row inserted with
        // no id gets the next rowid. Because USERNAME is UNIQUE, a second account with the same
        // username fails the insert.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT NOT NULL UNIQUE ," + // 1: username
                "\"O_AUTH_TOKEN\" TEXT NOT NULL ," + // 2: oAuthToken
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 3: isActive
                "\"OAUTH_JSON_RESPONSE\" TEXT NOT NULL ," + // 4: oauthJsonResponse
                "\"O_AUTH_REFRESH_TOKEN\" TEXT NOT NULL );"); // 5: oAuthRefreshToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    /**
     * Since "_id" aliases the rowid, the rowId of the insert is the new key, and it is written
     * back into the entity.
     */
    @Override
    protected Long updateKeyAfterInsert(Account entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected void attachEntity(Account entity) {
        super.attachEntity(entity);
        entity.attachSession(session);
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.getString(offset + 1));
        entity.setOAuthToken(cursor.getString(offset + 2));
        // The flag is stored as 0 or 1; any nonzero value reads back as true.
        entity.setActive(cursor.getShort(offset + 3) != 0);
        entity.setOauthJsonResponse(cursor.getString(offset + 4));
        entity.setOAuthRefreshToken(cursor.getString(offset + 5));
     }

    @Override
    protected void bindValues(SQLiteStatement stmt, Account entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so after clearBindings it is NULL and SQLite assigns the id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The four strings must be non-null: Android's bindString rejects null, which matches the
        // NOT NULL columns.
        stmt.bindString(2, entity.getUsername());

        stmt.bindString(3, entity.getOAuthToken());

        stmt.bindLong(4, entity.isActive() ? 1L: 0L);

        stmt.bindString(5, entity.getOauthJsonResponse());

        stmt.bindString(6, entity.getOAuthRefreshToken());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the same column order as the property ordinals.
        Account entity = new Account(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // username
            cursor.getString(offset + 2), // oAuthToken
            cursor.getShort(offset + 3) != 0, // isActive
            cursor.getString(offset + 4), // oauthJsonResponse
            cursor.getString(offset + 5) // oAuthRefreshToken
        );
        return entity;
    }

    @Override
    public Long getKey(Account entity) {
        return entity != null ? entity.getId() : null;
    }

}
