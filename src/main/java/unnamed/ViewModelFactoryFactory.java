/*
 * Dagger Factory for ViewModelFactory. get() and provide() call provideInstance, which resolves
 * the creators map and constructs a new ViewModelFactory with it. Nothing is cached here, so
 * having one instance relies on the component scoping it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryFactory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provide();
  }

  public ViewModelFactory provide() {
    return provideInstance(creatorsProvider);
  }

  public static ViewModelFactory provideInstance(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is resolved on every call, so each new ViewModelFactory holds whatever map the
    // provider returns at that moment.
    return new ViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactoryFactory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryFactory(creatorsProvider);
  }
}
