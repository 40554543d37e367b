/*
 * Launches MainActivity twice in one Robolectric application. It checks the first screen, and that
 * default subreddits are seeded once and not again after the user removes one.
 */
package com.lorvevan.buddha.riptide.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountRepository;
import unnamed.DefaultSubredditRecord;
import unnamed.SubredditLists;
import com.lorvevan.buddha.zlegacy.persistence.DefaultSubredditDao;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  /**
   * Goes through the app's AccountRepository singleton, so it reads the same database the
   * activities write.
   */
  private static DefaultSubredditDao defaults() {
    return AccountRepository.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getDefaultSubredditDao();
  }

  @Test public void launcherShowsTheFrontPageAndStoresTheDefaultsOnce() {
    MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertTrue(RuntimeEnvironment.getApplication() instanceof BuddhaApplication);
    assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SubredditFragment);

    List<DefaultSubredditRecord> stored = defaults().loadAll();
    assertEquals(SubredditLists.DEFAULT_SUBREDDITS.size(), stored.size());

    // a default the user removed is not stored again by the next launch
    defaults().delete(stored.get(0));
    // With N defaults, the first launch stores N; after one is deleted, the second launch must
    // leave N - 1, so seeding does not re-add missing entries.
    Robolectric.buildActivity(MainActivity.class).setup();
    assertEquals(SubredditLists.DEFAULT_SUBREDDITS.size() - 1, defaults().loadAll().size());
  }
}
