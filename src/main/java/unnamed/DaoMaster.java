/*
 * Ties the four greenDAO entity DAOs to one database at schema version 1. The constructor
 * registers each DAO class, which puts its config into daoConfigMap, and newSession hands that map
 * to a DaoSession. The static helpers create or drop the four tables, and DevOpenHelper wires them
 * into the database's open lifecycle.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.buddha.zlegacy.persistence.AccountDao;
import com.lorvevan.buddha.zlegacy.persistence.DefaultSubredditDao;
import com.lorvevan.buddha.zlegacy.persistence.ReadRecordDao;
import com.lorvevan.buddha.zlegacy.persistence.SubredditDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Used as the database version; raising it makes DevOpenHelper run onUpgrade, which wipes
     * every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are skipped; with false, an existing
        // table makes creation fail.
        AccountDao.createTable(db, ifNotExists);
        DefaultSubredditDao.createTable(db, ifNotExists);
        ReadRecordDao.createTable(db, ifNotExists);
        SubredditDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccountDao.dropTable(db, ifExists);
        DefaultSubredditDao.dropTable(db, ifExists);
        ReadRecordDao.dropTable(db, ifExists);
        SubredditDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A DAO class left out of these registrations has no config in daoConfigMap, so DaoSession's
     * lookup for it returns null.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountDao.class);
        registerDaoClass(DefaultSubredditDao.class);
        registerDaoClass(ReadRecordDao.class);
        registerDaoClass(SubredditDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open; an upgrade drops all tables and creates them anew. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because no table exists yet on first creation.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All stored rows are lost on any version change; ifExists keeps a missing table from
            // stopping the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
