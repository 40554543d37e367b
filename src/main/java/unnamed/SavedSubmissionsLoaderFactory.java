/*
 * Creates SavedSubmissionsLoader instances from three providers, drawing one preferences store,
 * client and account table manager per loader.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class SavedSubmissionsLoaderFactory implements Factory<SavedSubmissionsLoader> {
  private final Provider<PreferencesManager> storeProvider;
  private final Provider<RedditClient> clientProvider;
  private final Provider<AccountTableManager> accountsProvider;

  public SavedSubmissionsLoaderFactory(
      Provider<PreferencesManager> storeProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> accountsProvider) {
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.accountsProvider = accountsProvider;
  }

  /**
   * get and provide build a new loader on every call, so callers never share a loader made here.
   */
  @Override
  public SavedSubmissionsLoader get() {
    return provide();
  }

  public SavedSubmissionsLoader provide() {
    return newInstance(storeProvider, clientProvider, accountsProvider);
  }

  /**
   * Argument order must match the loader constructor: store, client, then the account table
   * manager.
   */
  public static SavedSubmissionsLoader newInstance(
      Provider<PreferencesManager> storeProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> accountsProvider) {
    return new SavedSubmissionsLoader(storeProvider.get(), clientProvider.get(), accountsProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no loader is built until get or provide
   * runs.
   */
  public static SavedSubmissionsLoaderFactory create(
      Provider<PreferencesManager> storeProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> accountsProvider) {
    return new SavedSubmissionsLoaderFactory(storeProvider, clientProvider, accountsProvider);
  }
}
