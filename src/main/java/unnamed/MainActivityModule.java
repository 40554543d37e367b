/*
 * Adds MainActivity to the dagger.android injector map. The subcomponent builder is bound under
 * MainActivity's class key, and the subcomponent draws on ReliantModule, so the parent graph can
 * build a MainActivity injector when the activity asks to be injected.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.app.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainActivityModule.MainActivitySubcomponent.class)
public abstract class MainActivityModule {
  private MainActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      MainActivitySubcomponent.MainActivitySubcomponentBuilder builder);

  @Subcomponent(modules = ReliantModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class MainActivitySubcomponentBuilder
        extends AndroidInjector.Builder<MainActivity> {}
  }
}
