package unnamed;

import com.lorvevan.buddha.zlegacy.persistence.ReadRecordDao;

import java.util.List;

/**
 * Which things were read, by kind ("t3" for posts).
 */
public class HistoryStore {

    private final ReadRecordDao readRecordDao;

    public HistoryStore(PreferencesManager store) {
        this.readRecordDao = store.getDaoSession().getReadRecordDao();
    }

    public List<ReadRecord> loadReadRecords(String type) {
        return readRecordDao.queryBuilder()
                .where(ReadRecordDao.Properties.type.eq(type))
                .list();
    }

    /** Stores the record; reading the same thing again replaces the older record. */
    public void save(ReadRecord record) {
        readRecordDao.insertOrReplace(record);
    }

}
