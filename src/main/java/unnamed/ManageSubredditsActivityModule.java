/*
 * Registers ManageSubredditsActivity for dagger.android injection. The module names its
 * subcomponent, and the @Binds method puts that subcomponent's builder into the map of injector
 * factories under ManageSubredditsActivity's class. The activity's fields are then resolved from
 * ReliantModule and the parent component.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.features.profile.subreddits.ManageSubredditsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ManageSubredditsActivityModule.ManageSubredditsActivitySubcomponent.class)
public abstract class ManageSubredditsActivityModule {
  private ManageSubredditsActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(ManageSubredditsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      ManageSubredditsActivitySubcomponent.ManageSubredditsActivitySubcomponentBuilder builder);

  @Subcomponent(modules = ReliantModule.class)
  public interface ManageSubredditsActivitySubcomponent
      extends AndroidInjector<ManageSubredditsActivity> {
    @Subcomponent.Builder
    abstract class ManageSubredditsActivitySubcomponentBuilder
        extends AndroidInjector.Builder<ManageSubredditsActivity> {}
  }
}
