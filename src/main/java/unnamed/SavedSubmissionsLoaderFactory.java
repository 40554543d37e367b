package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Creates a fresh SavedSubmissionsLoader on each get, reading all three providers at that moment
 * rather than at construction.
 */
public final class SavedSubmissionsLoaderFactory implements Factory<SavedSubmissionsLoader> {
  private final Provider<PreferencesManager> settingsProvider;
  private final Provider<RedditClient> clientProvider;
  private final Provider<AccountTableManager> preferencesProvider;

  public SavedSubmissionsLoaderFactory(
      Provider<PreferencesManager> settingsProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavedSubmissionsLoader get() {
    return provide();
  }

  public SavedSubmissionsLoader provide() {
    return newInstance(settingsProvider, clientProvider, preferencesProvider);
  }

  /**
   * Argument order must match the loader constructor: settings, client, then the account table
   * manager.
   */
  public static SavedSubmissionsLoader newInstance(
      Provider<PreferencesManager> settingsProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> preferencesProvider) {
    return new SavedSubmissionsLoader(settingsProvider.get(), clientProvider.get(), preferencesProvider.get());
  }

  public static SavedSubmissionsLoaderFactory create(
      Provider<PreferencesManager> settingsProvider,
      Provider<RedditClient> clientProvider,
      Provider<AccountTableManager> preferencesProvider) {
    return new SavedSubmissionsLoaderFactory(settingsProvider, clientProvider, preferencesProvider);
  }
}
