/*
 * Dagger module that declares the activity's subcomponent, which installs ReliantModule, and binds
 * that subcomponent's builder into the activity-keyed map of injector factories. When
 * SubredditSearchResultsActivity is injected, dagger.android uses the builder found under its
 * class to create the subcomponent and inject the activity's fields.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubredditSearchResultsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent builder under the SubredditSearchResultsActivity key, so AndroidInjector can find it when
 * that activity is injected.
 */
@dagger.Module(subcomponents = SubredditSearchResultsActivityModule.SubredditSearchResultsActivitySubcomponent.class)
public abstract class SubredditSearchResultsActivityModule {
  private SubredditSearchResultsActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(SubredditSearchResultsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      SubredditSearchResultsActivitySubcomponent.SubredditSearchResultsActivitySubcomponentBuilder builder);

  /**
   * ReliantModule's bindings join this subcomponent's graph, on top of those inherited from the
   * parent component.
   */
  @Subcomponent(modules = ReliantModule.class)
  public interface SubredditSearchResultsActivitySubcomponent extends AndroidInjector<SubredditSearchResultsActivity> {
    @Subcomponent.Builder
    abstract class SubredditSearchResultsActivitySubcomponentBuilder
        extends AndroidInjector.Builder<SubredditSearchResultsActivity> {}
  }
}
