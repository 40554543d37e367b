/*
 * Supplies Cache objects to the injection graph. get() resolves a PreferencesManager from
 * storageProvider, and proxyProvideCache hands it to the module's provider method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds Cache through DatabaseModule.provideCache. Each get() resolves the storage provider and calls
 * the module afresh.
 */
public final class CacheFactory implements Factory<Cache> {
  private final DatabaseModule module;

  private final Provider<PreferencesManager> storageProvider;

  public CacheFactory(DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, storageProvider);
  }

  public static Cache provideInstance(
      DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    return proxyProvideCache(module, storageProvider.get());
  }

  public static CacheFactory create(
      DatabaseModule module, Provider<PreferencesManager> storageProvider) {
    return new CacheFactory(module, storageProvider);
  }

  /**
   * provideCache constructs a new Cache on every call, so each direct call here gives a separate
   * instance. A null result throws NullPointerException with this message.
   */
  public static Cache proxyProvideCache(DatabaseModule module, PreferencesManager storage) {
    return Preconditions.checkNotNull(
        module.provideCache(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
