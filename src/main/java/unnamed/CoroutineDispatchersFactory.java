package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppCoroutineDispatchers from the module, resolving AppRxSchedulers on every call.
 */
public final class CoroutineDispatchersFactory implements Factory<AppCoroutineDispatchers> {
  private final CoroutineModule module;

  private final Provider<AppRxSchedulers> executorsProvider;

  public CoroutineDispatchersFactory(CoroutineModule module,
      Provider<AppRxSchedulers> executorsProvider) {
    this.module = module;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public AppCoroutineDispatchers get() {
    return provide();
  }

  /**
   * Each call invokes the module again; this factory caches nothing.
   */
  public AppCoroutineDispatchers provide() {
    return provideInstance(module, executorsProvider);
  }

  public static AppCoroutineDispatchers provideInstance(CoroutineModule module,
      Provider<AppRxSchedulers> executorsProvider) {
    return proxyProvideCoroutineDispatchers(module, executorsProvider.get());
  }

  public static CoroutineDispatchersFactory create(CoroutineModule module,
      Provider<AppRxSchedulers> executorsProvider) {
    return new CoroutineDispatchersFactory(module, executorsProvider);
  }

  /**
   * A null result from the module throws with the given message instead of being injected.
   */
  public static AppCoroutineDispatchers proxyProvideCoroutineDispatchers(CoroutineModule instance,
      AppRxSchedulers executors) {
    return Preconditions.checkNotNull(instance.provideCoroutineDispatchers(executors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
