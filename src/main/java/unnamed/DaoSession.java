/*
 * Builds one DAO per entity for a session. Each DAO's config is cloned from the shared map that
 * DaoMaster hands in, given an identity scope of the requested type, and used to build the DAO.
 * Each DAO is then registered under its entity class so the session's generic calls can find it.
 * The getters return these same instances for the life of the session.
 */
package unnamed;

import com.lorvevan.buddha.zlegacy.persistence.AccountDao;
import com.lorvevan.buddha.zlegacy.persistence.DefaultSubredditDao;
import com.lorvevan.buddha.zlegacy.persistence.ReadRecordDao;
import com.lorvevan.buddha.zlegacy.persistence.SubredditDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session over the database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountDaoConfig;
    private final DaoConfig defaultSubredditDaoConfig;
    private final DaoConfig readRecordDaoConfig;
    private final DaoConfig subredditDaoConfig;

    private final AccountDao accountDao;
    private final DefaultSubredditDao defaultSubredditDao;
    private final ReadRecordDao readRecordDao;
    private final SubredditDao subredditDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope belongs to it alone and is not shared with other
        // sessions built from the same map; if the DAO class was never registered, get returns
        // null and clone throws.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        defaultSubredditDaoConfig = daoConfigMap.get(DefaultSubredditDao.class).clone();
        defaultSubredditDaoConfig.initIdentityScope(type);

        readRecordDaoConfig = daoConfigMap.get(ReadRecordDao.class).clone();
        readRecordDaoConfig.initIdentityScope(type);

        subredditDaoConfig = daoConfigMap.get(SubredditDao.class).clone();
        subredditDaoConfig.initIdentityScope(type);

        accountDao = new AccountDao(accountDaoConfig, this);
        defaultSubredditDao = new DefaultSubredditDao(defaultSubredditDaoConfig, this);
        readRecordDao = new ReadRecordDao(readRecordDaoConfig, this);
        subredditDao = new SubredditDao(subredditDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic entity methods send
        // an object to the right table.
        registerDao(AccountRecord.class, accountDao);
        registerDao(DefaultSubredditRecord.class, defaultSubredditDao);
        registerDao(ReadRecord.class, readRecordDao);
        registerDao(SubredditRecord.class, subredditDao);
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public DefaultSubredditDao getDefaultSubredditDao() {
        return defaultSubredditDao;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }

    public SubredditDao getSubredditDao() {
        return subredditDao;
    }

}
