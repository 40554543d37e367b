/*
 * Stores SubredditRecord rows in a keyless SUBREDDIT table that pairs an account id with a
 * subreddit name, through greenDAO's AbstractDao with Void as the key type. bindValues and
 * readEntity move the two columns between record and row, while every key method returns null or
 * false because the table has no primary key. getSubredditsForAccount builds one shared query on
 * first use and runs a per-thread copy of it with the account id as its parameter.
 */
package com.lorvevan.buddha.zlegacy.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.SubredditRecord;

/** DAO for table "SUBREDDIT". */
public class SubredditDao extends AbstractDao<SubredditRecord, Void> {

    public static final String TABLENAME = "SUBREDDIT";

    /** Properties of entity SubredditRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * accountId is a primitive long and not a key; the table has no key column at all.
         */
        public final static Property accountId = new Property(0, long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property subreddit = new Property(1, String.class, "subreddit", false, "SUBREDDIT");
    }

    /**
     * Built lazily inside synchronized(this) and reused by all later calls, which each work on a
     * per-thread copy of it.
     */
    private Query<SubredditRecord> accountSubredditsQuery;

    public SubredditDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ACCOUNT_ID is NOT NULL; SUBREDDIT may hold NULL, and nothing in the schema stops
        // duplicate rows for the same pair.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBREDDIT\" (" + //
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 0: accountId
                "\"SUBREDDIT\" TEXT);"); // 1: subreddit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBREDDIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubredditRecord entity) {
        stmt.clearBindings();
        // getId() fills the ACCOUNT_ID column.
        stmt.bindLong(1, entity.getId());
 
        // A null name is left unbound, and after clearBindings an unbound parameter binds as NULL,
        // which the nullable column accepts.
        String subreddit = entity.getName();
        if (subreddit != null) {
            stmt.bindString(2, subreddit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubredditRecord entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String subreddit = entity.getName();
        if (subreddit != null) {
            stmt.bindString(2, subreddit);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SubredditRecord readEntity(Cursor cursor, int offset) {
        // The account id is read directly, while the name is checked for NULL first so an absent
        // subreddit becomes null in the record.
        SubredditRecord entity = new SubredditRecord( //
            cursor.getLong(offset + 0), // accountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // subreddit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubredditRecord entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SubredditRecord entity, long rowId) {
        // The table has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SubredditRecord entity) {
        return null;
    }

    @Override
    public boolean hasKey(SubredditRecord entity) {
        // Always false, so the base class treats every record of this table as keyless.
        return false;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the subreddits stored for the given account, ordered by name. */
    public List<SubredditRecord> getSubredditsForAccount(long accountId) {
        // The lock lets only one thread build and assign the shared query.
        synchronized (this) {
            if (accountSubredditsQuery == null) {
                QueryBuilder<SubredditRecord> queryBuilder = queryBuilder();
                // eq(null) holds the place of parameter 0, which each call below fills with the
                // real account id.
                queryBuilder.where(Properties.accountId.eq(null));
                // T is the alias the query builder gives this table; names sort ascending, and
                // SQLite places NULL names before all others.
                queryBuilder.orderRaw("T.'SUBREDDIT' ASC");
                accountSubredditsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by this thread, so setting the parameter here does
        // not affect a query another thread is running; for accountId 3 the copy lists the rows
        // with ACCOUNT_ID 3 ordered by name.
        Query<SubredditRecord> query = accountSubredditsQuery.forCurrentThread();
        query.setParameter(0, accountId);
        return query.list();
    }

}
