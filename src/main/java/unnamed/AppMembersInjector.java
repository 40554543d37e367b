/*
 * Fills the injectable fields of BuddhaApplication. injectMembers forwards to injectAppMembers,
 * which resolves each of the four providers once per call and writes the results into the activity
 * injector, Reddit client, account table manager and connection watcher fields, in that order.
 * Each static setter assigns a single field, so other code can set one field without holding a
 * provider. The providers are set only in the constructor.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class AppMembersInjector implements MembersInjector<BuddhaApplication> {
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private Provider<RedditClient> redditClientProvider;

  private Provider<AccountTableManager> accountTableManagerProvider;

  private Provider<ConnectionAuthWatcher> connectionAuthWatcherProvider;

  public AppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
      Provider<RedditClient> redditClientProvider,
      Provider<AccountTableManager> accountTableManagerProvider,
      Provider<ConnectionAuthWatcher> connectionAuthWatcherProvider) {
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.redditClientProvider = redditClientProvider;
    this.accountTableManagerProvider = accountTableManagerProvider;
    this.connectionAuthWatcherProvider = connectionAuthWatcherProvider;
  }

  @Override
  public void injectMembers(BuddhaApplication instance) {
    injectAppMembers(instance);
  }

  /**
   * Each get() runs at injection time, so scoping decides whether the application receives a
   * shared instance or a fresh one. If a provider throws, the fields after it stay unset.
   */
  public void injectAppMembers(BuddhaApplication app) {
    injectActivityInjector(app, dispatchingActivityInjectorProvider.get());
    injectRedditClient(app, redditClientProvider.get());
    injectAccountTableManager(app, accountTableManagerProvider.get());
    injectConnectionAuthWatcher(app, connectionAuthWatcherProvider.get());
  }

  /**
   * Writes the dispatcher that later injects activities. It is a plain field assignment, so a null
   * argument is stored as given.
   */
  public static void injectActivityInjector(BuddhaApplication app,
      DispatchingAndroidInjector<Activity> activityInjector) {
    app.activityInjector = activityInjector;
  }

  /**
   * Plain assignment of the client; nothing is checked or copied.
   */
  public static void injectRedditClient(BuddhaApplication app, RedditClient redditClient) {
    app.redditClient = redditClient;
  }

  /**
   * The AccountTableManager goes into the field named accountTableManager.
   */
  public static void injectAccountTableManager(BuddhaApplication app, AccountTableManager accountTableManager) {
    app.accountTableManager = accountTableManager;
  }

  /**
   * The ConnectionAuthWatcher goes into the field named connectionAuthWatcher.
   */
  public static void injectConnectionAuthWatcher(BuddhaApplication app, ConnectionAuthWatcher connectionAuthWatcher) {
    app.connectionAuthWatcher = connectionAuthWatcher;
  }
}
