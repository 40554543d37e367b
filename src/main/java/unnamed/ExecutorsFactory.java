package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AppRxSchedulers from the module; nothing is cached here.
 */
public final class ExecutorsFactory implements Factory<AppRxSchedulers> {
  private final CoroutineModule module;

  public ExecutorsFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public AppRxSchedulers get() {
    return provide();
  }

  public AppRxSchedulers provide() {
    return provideInstance(module);
  }

  public static AppRxSchedulers provideInstance(CoroutineModule module) {
    return proxyProvideExecutors(module);
  }

  public static ExecutorsFactory create(CoroutineModule module) {
    return new ExecutorsFactory(module);
  }

  /**
   * A null result from provideExecutors throws with the given message.
   */
  public static AppRxSchedulers proxyProvideExecutors(CoroutineModule instance) {
    return Preconditions.checkNotNull(instance.provideExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
