/*
 * Stores DefaultSubredditRecord objects in a one-column DEFAULT_SUBREDDIT table through greenDAO's
 * AbstractDao, using the name itself as the String primary key. The bind and read methods move
 * that single name between record and row. Because the key is already part of the record, nothing
 * from SQLite is copied back after an insert.
 */
package com.lorvevan.buddha.zlegacy.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import unnamed.DefaultSubredditRecord;
import org.greenrobot.greendao.Property;

public class DefaultSubredditDao extends AbstractDao<DefaultSubredditRecord, String> {

    public static final String TABLENAME = "DEFAULT_SUBREDDIT";

    /**
     * Properties of entity DefaultSubredditRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes name the primary key, so two records with the same name refer to the
         * same row.
         */
        public final static Property name = new Property(0, String.class, "name", true, "NAME");
    }


    public DefaultSubredditDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRIMARY KEY NOT NULL UNIQUE means a plain insert of a name already present fails with a
        // constraint error, and a null name cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DEFAULT_SUBREDDIT\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL UNIQUE );"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEFAULT_SUBREDDIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DefaultSubredditRecord entity) {
        stmt.clearBindings();
 
        // getName() must be non-null, since the column rejects NULL.
        stmt.bindString(1, entity.getName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DefaultSubredditRecord entity) {
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getName());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // No NULL check here, unlike the Long-keyed tables, because the NOT NULL key column never
        // holds NULL.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DefaultSubredditRecord readEntity(Cursor cursor, int offset) {
        DefaultSubredditRecord entity = new DefaultSubredditRecord( //
            cursor.getString(offset + 0) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DefaultSubredditRecord entity, int offset) {
        entity.setName(cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DefaultSubredditRecord entity, long rowId) {
        // rowId is ignored: SQLite's internal row number is not this table's key, so the name
        // already in the record is returned unchanged.
        return entity.getName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DefaultSubredditRecord entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DefaultSubredditRecord entity) {
        // A record with a null name counts as keyless; entity itself must not be null.
        return entity.getName() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
