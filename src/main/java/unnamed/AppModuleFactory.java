package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EventBus from AppModule; each get() builds a new bus unless the component scopes it.
 */
public final class AppModuleFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provide();
  }

  public EventBus provide() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(AppModule module) {
    return proxyProvideEventBus(module);
  }

  public static AppModuleFactory create(AppModule module) {
    return new AppModuleFactory(module);
  }

  /**
   * A null bus from the module throws with the given message.
   */
  public static EventBus proxyProvideEventBus(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
