/*
 * Registers HistoryActivity with dagger.android. The module declares a subcomponent and binds its
 * builder into the map of injector factories keyed by activity class, so that a dispatching
 * injector can find the builder for HistoryActivity and build an injector from it.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.features.profile.history.HistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HistoryActivityModule.HistoryActivitySubcomponent.class)
public abstract class HistoryActivityModule {
  private HistoryActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(HistoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      HistoryActivitySubcomponent.HistoryActivitySubcomponentBuilder builder);

  /**
   * Each injector built here uses the bindings of ReliantModule together with those inherited from
   * the parent component.
   */
  @Subcomponent(modules = ReliantModule.class)
  public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    @Subcomponent.Builder
    abstract class HistoryActivitySubcomponentBuilder
        extends AndroidInjector.Builder<HistoryActivity> {}
  }
}
