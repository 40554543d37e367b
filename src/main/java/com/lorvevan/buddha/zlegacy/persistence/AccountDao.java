/*
 * Maps AccountRecord objects to rows of the ACCOUNT table through greenDAO's AbstractDao, using
 * the row id as a Long key. createTable and dropTable manage the schema, and the two bindValues
 * overloads write a record's fields into statement parameters for inserts and updates. readKey and
 * the readEntity methods rebuild keys and records from cursor columns in the same order. After an
 * insert, updateKeyAfterInsert copies the new row id into the record, and attachEntity hands
 * records the DaoSession kept from construction.
 */
package com.lorvevan.buddha.zlegacy.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import unnamed.AccountRecord;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.Property;

public class AccountDao extends AbstractDao<AccountRecord, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity AccountRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column indexes 0 to 5 give the order readEntity reads cursor columns and, shifted by
         * one, the order bindValues fills parameters; the true flag marks id as the primary key
         * stored in _id.
         */
        public final static Property id                    = new Property(0, Long.class, "id", true, "_id");
        public final static Property username              = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property oAuthToken            = new Property(2, String.class, "oAuthToken", false, "O_AUTH_TOKEN");
        public final static Property isActive              = new Property(3, boolean.class, "isActive", false, "IS_ACTIVE");
        public final static Property oauthJsonResponse     = new Property(4, String.class, "oauthJsonResponse", false, "OAUTH_JSON_RESPONSE");
        public final static Property oAuthRefreshToken     = new Property(5, String.class, "oAuthRefreshToken", false, "O_AUTH_REFRESH_TOKEN");
    }

    /**
     * Kept only to pass to records in attachEntity; the base class gets the session separately
     * through super.
     */
    private DaoSession daoSession;


    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ACCOUNT" (...)
        // and leaves an existing table untouched; with false it fails when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT NOT NULL UNIQUE ," + // 1: username
                "\"O_AUTH_TOKEN\" TEXT NOT NULL ," + // 2: oAuthToken
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 3: isActive
                "\"OAUTH_JSON_RESPONSE\" TEXT NOT NULL ," + // 4: oauthJsonResponse
                "\"O_AUTH_REFRESH_TOKEN\" TEXT NOT NULL );"); // 5: oAuthRefreshToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountRecord entity) {
        stmt.clearBindings();
 
        // Parameters are 1-based. A null id leaves parameter 1 unbound after clearBindings, so it
        // binds as NULL and SQLite assigns a new row id to the INTEGER PRIMARY KEY column.
        Long id = entity.getAccountId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Every column after _id is NOT NULL, so these getters must return non-null values for a
        // write to succeed. Parameter 3 fills O_AUTH_TOKEN from getAccessToken() and parameter 5
        // fills OAUTH_JSON_RESPONSE from getAvatarUrl().
        stmt.bindString(2, entity.getUsername());
        stmt.bindString(3, entity.getAccessToken());
        // The boolean is stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(4, entity.isActive() ? 1L: 0L);
        stmt.bindString(5, entity.getAvatarUrl());
        stmt.bindString(6, entity.getRefreshToken());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountRecord entity) {
        // Same bindings as the DatabaseStatement overload; the two must stay in step or records
        // written through one path would read back differently.
        stmt.clearBindings();
 
        Long id = entity.getAccountId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUsername());
        stmt.bindString(3, entity.getAccessToken());
        stmt.bindLong(4, entity.isActive() ? 1L: 0L);
        stmt.bindString(5, entity.getAvatarUrl());
        stmt.bindString(6, entity.getRefreshToken());
    }

    @Override
    protected final void attachEntity(AccountRecord entity) {
        super.attachEntity(entity);
        // Passes the session stored at construction to the record through its attach method, after
        // the base class hook has run.
        entity.attach(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same reader works when
        // these columns start later in a wider cursor; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AccountRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Properties order. isActive is true for any non-zero
        // stored value, so a stored 1 reads back as true and 0 as false.
        AccountRecord entity = new AccountRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // username
            cursor.getString(offset + 2), // oAuthToken
            cursor.getShort(offset + 3) != 0, // isActive
            cursor.getString(offset + 4), // oauthJsonResponse
            cursor.getString(offset + 5) // oAuthRefreshToken
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AccountRecord entity, int offset) {
        // Refills an existing record in place with the same column mapping as the constructor call
        // above.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.getString(offset + 1));
        entity.setAccessToken(cursor.getString(offset + 2));
        entity.setActive(cursor.getShort(offset + 3) != 0);
        entity.setAvatarUrl(cursor.getString(offset + 4));
        entity.setRefreshToken(cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AccountRecord entity, long rowId) {
        // rowId is the id SQLite assigned on insert, for example 7 when the id was bound as NULL
        // and the largest existing id was 6; storing it on the record lets later updates and
        // deletes find the row.
        entity.setAccountId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AccountRecord entity) {
        if(entity != null) {
            return entity.getAccountId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountRecord entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null record; a record not yet
        // inserted returns false.
        return entity.getAccountId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
