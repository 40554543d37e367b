/*
 * Stores Subreddit2 entities, each one only a name, in the single-column DEFAULT_SUBREDDIT table
 * through greenDAO. The name itself is the primary key, so getKey, readKey and
 * updateKeyAfterInsert all come down to the name.
 */
package com.lorvevan.buddha.persistence.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.Subreddit2;

public class DefaultSubredditDao extends AbstractDao<Subreddit2, String> {

    public static final String TABLENAME = "DEFAULT_SUBREDDIT";

    /**
     * Properties of entity Subreddit2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property; it is also the key, since the fourth argument is true.
         */
        public final static Property name = new Property(0, String.class, "name", true, "NAME");
    };


    public DefaultSubredditDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A text primary key does not alias the rowid, and because it is UNIQUE, inserting the
        // same name twice fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DEFAULT_SUBREDDIT\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL UNIQUE );"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEFAULT_SUBREDDIT\"";
        db.execSQL(sql);
    }

    @Override
    public String getKey(Subreddit2 entity) {
        return entity != null ? entity.getName() : null;
    }

    /**
     * The rowId is ignored, because the key is the name the entity already holds.
     */
    @Override
    protected String updateKeyAfterInsert(Subreddit2 entity, long rowId) {
        return entity.getName();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No null check is made, since the NAME column is NOT NULL.
        return cursor.getString(offset + 0);
    }    

    @Override
    public void readEntity(Cursor cursor, Subreddit2 entity, int offset) {
        entity.setName(cursor.getString(offset + 0));
     }

    @Override
    protected void bindValues(SQLiteStatement stmt, Subreddit2 entity) {
        stmt.clearBindings();
 
        // The name must be non-null, because Android's bindString rejects null.
        stmt.bindString(1, entity.getName());
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Subreddit2 readEntity(Cursor cursor, int offset) {
        Subreddit2 entity = new Subreddit2(
            cursor.getString(offset + 0) // name
        );
        return entity;
    }

}
