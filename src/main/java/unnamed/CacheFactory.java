package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds Cache through AppModule3.provideCache. Each get() resolves the storage provider and calls
 * the module afresh.
 */
public final class CacheFactory implements Factory<Cache> {
  private final AppModule3 module;

  private final Provider<PreferencesManager> storageProvider;

  public CacheFactory(AppModule3 module, Provider<PreferencesManager> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, storageProvider);
  }

  public static Cache provideInstance(
      AppModule3 module, Provider<PreferencesManager> storageProvider) {
    return proxyProvideCache(module, storageProvider.get());
  }

  public static CacheFactory create(
      AppModule3 module, Provider<PreferencesManager> storageProvider) {
    return new CacheFactory(module, storageProvider);
  }

  /**
   * Rejects a null Cache from the module with a NullPointerException that carries this message.
   */
  public static Cache proxyProvideCache(AppModule3 module, PreferencesManager storage) {
    return Preconditions.checkNotNull(
        module.provideCache(storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
