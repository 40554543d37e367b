/*
 * Supplies AccountTableManager objects. get() resolves the application and the PreferencesManager,
 * and proxyProvideSettings passes both to the module's provideSettings and rejects a null result.
 */
package unnamed;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AccountTableManager through DatabaseModule.provideSettings. This factory holds no instance,
 * so each get() calls the module again.
 */
public final class SettingsFactory implements Factory<AccountTableManager> {
  private final DatabaseModule module;

  /**
   * Resolved on every get(); it supplies the application handed to the manager's constructor.
   */
  private final Provider<BuddhaApplication> applicationProvider;

  private final Provider<PreferencesManager> storageProvider;

  public SettingsFactory(
      DatabaseModule module,
      Provider<BuddhaApplication> applicationProvider,
      Provider<PreferencesManager> storageProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AccountTableManager get() {
    return provideInstance(module, applicationProvider, storageProvider);
  }

  public static AccountTableManager provideInstance(
      DatabaseModule module,
      Provider<BuddhaApplication> applicationProvider,
      Provider<PreferencesManager> storageProvider) {
    // The application is resolved before storage, and a failure in either stops before the module
    // is called.
    return proxyProvideSettings(module, applicationProvider.get(), storageProvider.get());
  }

  public static SettingsFactory create(
      DatabaseModule module,
      Provider<BuddhaApplication> applicationProvider,
      Provider<PreferencesManager> storageProvider) {
    return new SettingsFactory(module, applicationProvider, storageProvider);
  }

  public static AccountTableManager proxyProvideSettings(
      DatabaseModule module, BuddhaApplication application, PreferencesManager storage) {
    // provideSettings constructs a new AccountTableManager on each call, so the module's
    // @Singleton has no effect on this direct path. A null result would throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideSettings(application, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
