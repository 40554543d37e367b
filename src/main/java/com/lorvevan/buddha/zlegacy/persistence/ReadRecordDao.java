/*
 * Persists ReadRecord objects in the READ_RECORD table through greenDAO's AbstractDao, keyed by an
 * auto-incremented Long id. bindValues writes a record into statement parameters, readEntity
 * rebuilds it from cursor columns in the same order, and updateKeyAfterInsert stores the id SQLite
 * assigns back on the record.
 */
package com.lorvevan.buddha.zlegacy.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import unnamed.DaoSession;
import org.greenrobot.greendao.Property;
import unnamed.ReadRecord;

public class ReadRecordDao extends AbstractDao<ReadRecord, Long> {

    public static final String TABLENAME = "READ_RECORD";

    /**
     * Properties of entity ReadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id               = new Property(0, Long.class, "id", true, "_id");
        public final static Property type             = new Property(1, String.class, "type", false, "TYPE");
        public final static Property thingId          = new Property(2, String.class, "thingId", false, "THING_ID");
        /**
         * Date values are kept as epoch milliseconds in an INTEGER column.
         */
        public final static Property createdTimestamp = new Property(3, Date.class, "createdTimestamp", false, "CREATED_TIMESTAMP");
    }


    public ReadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, so a new row always gets an
        // id above every id ever issued in this table. The unique index built next allows at most
        // one row for each TYPE and THING_ID pair.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT NOT NULL ," + // 1: type
                "\"THING_ID\" TEXT NOT NULL ," + // 2: thingId
                "\"CREATED_TIMESTAMP\" INTEGER NOT NULL );"); // 3: createdTimestamp
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_READ_RECORD_TYPE_THING_ID_DESC" +
                " ON READ_RECORD" +
                " (\"TYPE\" ASC,\"THING_ID\" DESC)" +
                ";");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadRecord entity) {
        stmt.clearBindings();
 
        // A null id stays unbound after clearBindings and so binds as NULL, letting SQLite assign
        // the next id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // TYPE is filled from getSubreddit() and THING_ID from getPostId(); inserting a second
        // record with the same pair violates the unique index and fails.
        stmt.bindString(2, entity.getSubreddit());
        stmt.bindString(3, entity.getPostId());
        // getReadDate() must be non-null; getTime() turns it into milliseconds, so a Date 1500 ms
        // after the epoch is stored as 1500.
        stmt.bindLong(4, entity.getReadDate().getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadRecord entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getSubreddit());
        stmt.bindString(3, entity.getPostId());
        stmt.bindLong(4, entity.getReadDate().getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReadRecord readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; the stored millisecond count is wrapped in a new
        // Date, so 1500 reads back as a Date equal to the one written.
        ReadRecord entity = new ReadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // type
            cursor.getString(offset + 2), // thingId
            new java.util.Date(cursor.getLong(offset + 3)) // createdTimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadRecord entity, int offset) {
        // Same mapping as the constructor call above, applied to an existing record.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubreddit(cursor.getString(offset + 1));
        entity.setPostId(cursor.getString(offset + 2));
        entity.setReadDate(new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReadRecord entity, long rowId) {
        // Writes the assigned id into the record so that hasKey is true for it from now on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReadRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadRecord entity) {
        // Requires a non-null entity; a record not yet inserted has a null id and returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
