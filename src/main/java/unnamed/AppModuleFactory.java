/*
 * Adapts AppModule.provideEventBus to Dagger's Factory interface. get() and provide() funnel into
 * the static provideInstance and then proxyProvideEventBus, which calls the module and fails if it
 * returns null. The only state is the module reference passed to the constructor.
 */
package unnamed;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Bus from AppModule; each get() builds a new bus unless the component scopes it.
 */
public final class AppModuleFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModuleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provide();
  }

  public Bus provide() {
    return provideInstance(module);
  }

  public static Bus provideInstance(AppModule module) {
    return proxyProvideEventBus(module);
  }

  public static AppModuleFactory create(AppModule module) {
    return new AppModuleFactory(module);
  }

  /**
   * With AppModule's code, every call constructs a new Bus.
   */
  public static Bus proxyProvideEventBus(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
