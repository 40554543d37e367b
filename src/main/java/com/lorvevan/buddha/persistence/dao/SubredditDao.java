/*
 * Stores pairs of account id and subreddit name in the SUBREDDIT table through greenDAO, with no
 * key; the key type is Void, so getKey, readKey and updateKeyAfterInsert all return null.
 * queryByAccountId lists the rows for one account. It builds a parameterized query once, caches
 * it, and binds the account id on each call.
 */
package com.lorvevan.buddha.persistence.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.AccountSubreddit;
import unnamed.DaoSession;

public class SubredditDao extends AbstractDao<AccountSubreddit, Void> {

    public static final String TABLENAME = "SUBREDDIT";

    /**
     * Properties of entity AccountSubreddit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A primitive long, so it is never null, which matches the NOT NULL column.
         */
        public final static Property accountId = new Property(0, long.class, "accountId", false, "ACCOUNT_ID");
        public final static Property subreddit = new Property(1, String.class, "subreddit", false, "SUBREDDIT");
    };

    /**
     * Built on first use inside a synchronized block, then shared by every call to
     * queryByAccountId.
     */
    private Query<AccountSubreddit> subredditsByAccountQuery;


    public SubredditDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no primary key or UNIQUE constraint, so it does not reject the same
        // account and subreddit pair stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBREDDIT\" (" +
                "\"ACCOUNT_ID\" INTEGER NOT NULL ," + // 0: accountId
                "\"SUBREDDIT\" TEXT);"); // 1: subreddit
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBREDDIT\"";
        db.execSQL(sql);
    }

    /**
     * Returns null for every entity, because the table has no key column.
     */
    @Override
    public Void getKey(AccountSubreddit entity) {
        return null;
    }

    @Override
    protected Void updateKeyAfterInsert(AccountSubreddit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** Returns the subreddits stored for the given account, sorted by subreddit. */
    public List<AccountSubreddit> queryByAccountId(long accountId) {
        // Only one thread builds the query. eq(null) leaves parameter 0 as a placeholder, and each
        // call fills it in with setParameter.
        synchronized (this) {
            if (subredditsByAccountQuery == null) {
                QueryBuilder<AccountSubreddit> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.accountId.eq(null));
                // "T" is the table alias in the generated query. With ASC, SQLite sorts NULL
                // subreddits before any name.
                queryBuilder.orderRaw("T.'SUBREDDIT' ASC");
                subredditsByAccountQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for this thread, so setParameter does not
        // disturb calls running on other threads. For example, queryByAccountId(7) returns the
        // rows whose ACCOUNT_ID is 7, ordered by SUBREDDIT.
        Query<AccountSubreddit> query = subredditsByAccountQuery.forCurrentThread();
        query.setParameter(0, accountId);
        return query.list();
    }

    @Override
    public void readEntity(Cursor cursor, AccountSubreddit entity, int offset) {
        entity.setAccountId(cursor.getLong(offset + 0));
        // SUBREDDIT is nullable, so a NULL column reads back as a null name.
        entity.setSubreddit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected void bindValues(SQLiteStatement stmt, AccountSubreddit entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getAccountId());
 
        // A null subreddit is left unbound after clearBindings and is stored as NULL.
        String subreddit = entity.getSubreddit();
        if (subreddit != null) {
            stmt.bindString(2, subreddit);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AccountSubreddit readEntity(Cursor cursor, int offset) {
        AccountSubreddit entity = new AccountSubreddit(
            cursor.getLong(offset + 0), // accountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // subreddit
        );
        return entity;
    }

}
