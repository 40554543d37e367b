/*
 * A Dagger factory that turns CoroutineModule.provideRxSchedulers into an AppRxSchedulers: get,
 * provide and provideInstance each forward to proxyProvideRxSchedulers, which calls the module
 * method again on every request.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AppRxSchedulers from the module; nothing is cached here.
 */
public final class RxSchedulersFactory implements Factory<AppRxSchedulers> {
  private final CoroutineModule module;

  public RxSchedulersFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public AppRxSchedulers get() {
    return provide();
  }

  public AppRxSchedulers provide() {
    return provideInstance(module);
  }

  /**
   * Static, so code that holds only the module needs no factory instance.
   */
  public static AppRxSchedulers provideInstance(CoroutineModule module) {
    return proxyProvideRxSchedulers(module);
  }

  /**
   * Builds a new factory object each time; the module is stored, not called, until get runs.
   */
  public static RxSchedulersFactory create(CoroutineModule module) {
    return new RxSchedulersFactory(module);
  }

  /**
   * A null result from provideRxSchedulers throws with the given message.
   */
  public static AppRxSchedulers proxyProvideRxSchedulers(CoroutineModule instance) {
    return Preconditions.checkNotNull(instance.provideRxSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
