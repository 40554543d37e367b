/*
 * Supplies the PreferencesManager that the other database factories take. get() resolves the
 * application, and proxyProvideStorage passes it to the module's provideStorage and rejects a null
 * result.
 */
package unnamed;

import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PreferencesManager through DatabaseModule.provideStorage. The factory keeps nothing, so
 * each get() calls the module again.
 */
public final class StorageFactory implements Factory<PreferencesManager> {
  private final DatabaseModule module;

  private final Provider<BuddhaApplication> applicationProvider;

  public StorageFactory(
      DatabaseModule module, Provider<BuddhaApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesManager get() {
    return provideInstance(module, applicationProvider);
  }

  public static PreferencesManager provideInstance(
      DatabaseModule module, Provider<BuddhaApplication> applicationProvider) {
    return proxyProvideStorage(module, applicationProvider.get());
  }

  public static StorageFactory create(
      DatabaseModule module, Provider<BuddhaApplication> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  public static PreferencesManager proxyProvideStorage(
      DatabaseModule module, BuddhaApplication application) {
    // provideStorage returns a new AccountRepository on each call, so two direct calls give two
    // separate stores. A null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStorage(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
