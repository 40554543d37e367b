/*
 * Keeps the SUBREDDIT table in step with a list of subreddit names for the account that
 * AccountTableManager reports as active. Rows are keyed by that account's id, and deletes are
 * filtered on it, so the lists of several accounts can share the table.
 */
package unnamed;

import com.lorvevan.buddha.zlegacy.persistence.SubredditDao;

import java.util.List;

/**
 * The subscribed subreddits of the active account.
 */
public class SubredditTableManager {

    private final SubredditDao subredditDao;
    private final AccountTableManager accounts;

    public SubredditTableManager(PreferencesManager store, AccountTableManager accounts) {
        this.subredditDao = store.getDaoSession().getSubredditDao();
        this.accounts = accounts;
    }

    /** Replaces the stored subreddits of the active account; without one there is nothing to keep. */
    public void setSubreddits(final List<String> names) {
        final AccountRecord account = accounts.getActiveAccount();
        if (account == null) {
            return;
        }
        // The delete and the inserts run in one transaction, so a failure part way leaves the old
        // rows in place instead of a partial list.
        subredditDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                subredditDao.queryBuilder()
                        .where(SubredditDao.Properties.accountId.eq(account.getAccountId()))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                // Names are inserted as given; an empty list just clears the account's rows.
                for (String name : names) {
                    subredditDao.insert(new SubredditRecord(account.getAccountId(), name));
                }
            }
        });
    }

}
