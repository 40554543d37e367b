package unnamed;

import com.lorvevan.buddha.zlegacy.persistence.DefaultSubredditDao;

/**
 * The default subreddits, shown when no account is signed in.
 */
public class Cache {

    private final DefaultSubredditDao defaultSubredditDao;

    public Cache(PreferencesManager store) {
        this.defaultSubredditDao = store.getDaoSession().getDefaultSubredditDao();
    }

    public void add(DefaultSubredditRecord subreddit) {
        defaultSubredditDao.insertOrReplace(subreddit);
    }

}
