/*
 * Supplies SubredditTableManager objects. get() resolves a PreferencesManager and then an
 * AccountTableManager, and passes both with the module to proxyProvideRepository. The static
 * create and provideInstance methods let other wiring code use this path without calling get().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SubredditTableManager through DatabaseModule.provideRepository. It needs both a storage provider
 * and a settings provider.
 */
public final class RepositoryFactory implements Factory<SubredditTableManager> {
  private final DatabaseModule module;

  private final Provider<PreferencesManager> storageProvider;

  private final Provider<AccountTableManager> settingsProvider;

  public RepositoryFactory(
      DatabaseModule module,
      Provider<PreferencesManager> storageProvider,
      Provider<AccountTableManager> settingsProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SubredditTableManager get() {
    return provideInstance(module, storageProvider, settingsProvider);
  }

  public static SubredditTableManager provideInstance(
      DatabaseModule module,
      Provider<PreferencesManager> storageProvider,
      Provider<AccountTableManager> settingsProvider) {
    // The providers are resolved in argument order, storage first. If either throws, the module is
    // never called.
    return proxyProvideRepository(module, storageProvider.get(), settingsProvider.get());
  }

  public static RepositoryFactory create(
      DatabaseModule module,
      Provider<PreferencesManager> storageProvider,
      Provider<AccountTableManager> settingsProvider) {
    return new RepositoryFactory(module, storageProvider, settingsProvider);
  }

  public static SubredditTableManager proxyProvideRepository(
      DatabaseModule module, PreferencesManager storage, AccountTableManager settings) {
    // provideRepository builds a new SubredditTableManager on every direct call. A null result
    // throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideRepository(storage, settings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
