/*
 * Wraps CoroutineModule.provideCoroutineDispatchers as a Dagger Factory. Control flows from get()
 * to provide() to the static provideInstance, which calls schedulersProvider.get() and passes the
 * schedulers to proxyProvideCoroutineDispatchers. That method calls the module and fails on a null
 * result. This class caches nothing, and the module builds a new AppCoroutineDispatchers on every
 * call, so one instance per app depends on the component's scoping.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppCoroutineDispatchers from the module, resolving AppRxSchedulers on every call.
 */
public final class CoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  private final CoroutineModule module;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public CoroutineDispatchersFactory(CoroutineModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AppCoroutineDispatchers get() {
    return provide();
  }

  public AppCoroutineDispatchers provide() {
    return provideInstance(module, schedulersProvider);
  }

  public static AppCoroutineDispatchers provideInstance(CoroutineModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    return proxyProvideCoroutineDispatchers(module, schedulersProvider.get());
  }

  public static CoroutineDispatchersFactory create(CoroutineModule module,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new CoroutineDispatchersFactory(module, schedulersProvider);
  }

  /**
   * Takes schedulers that are already resolved, so a caller holding them can skip the provider.
   */
  public static AppCoroutineDispatchers proxyProvideCoroutineDispatchers(CoroutineModule instance,
      AppRxSchedulers schedulers) {
    return Preconditions.checkNotNull(instance.provideCoroutineDispatchers(schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
