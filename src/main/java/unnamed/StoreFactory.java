package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the HistoryStore through DatabaseModule.provideStore. Each get() resolves storage and calls the
 * module again, and no instance is kept here.
 */
public final class StoreFactory implements Factory<HistoryStore> {
  private final DatabaseModule module;

  private final Provider<PreferencesManager> storageProvider;

  public StoreFactory(DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public HistoryStore get() {
    return provideInstance(module, storageProvider);
  }

  public static HistoryStore provideInstance(
      DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    return proxyProvideStore(module, storageProvider.get());
  }

  public static StoreFactory create(
      DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    return new StoreFactory(module, storageProvider);
  }

  /**
   * A null HistoryStore from the module throws NullPointerException with this message instead of
   * being returned.
   */
  public static HistoryStore proxyProvideStore(DatabaseModule module, PreferencesManager storage) {
    return Preconditions.checkNotNull(
        module.provideStore(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
