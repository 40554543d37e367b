package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.features.profile.saved.SavedPostsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent builder under the SavedPostsActivity key, so AndroidInjector can find
 * it when that activity is injected.
 */
@dagger.Module(subcomponents = SavedPostsActivityModule.SavedPostsActivitySubcomponent.class)
public abstract class SavedPostsActivityModule {
  private SavedPostsActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(SavedPostsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      SavedPostsActivitySubcomponent.SavedPostsActivitySubcomponentBuilder builder);

  /**
   * Each SavedPostsActivity injection is served by this subcomponent, which installs
   * ReliantModule.
   */
  @Subcomponent(modules = ReliantModule.class)
  public interface SavedPostsActivitySubcomponent extends AndroidInjector<SavedPostsActivity> {
    @Subcomponent.Builder
    abstract class SavedPostsActivitySubcomponentBuilder
        extends AndroidInjector.Builder<SavedPostsActivity> {}
  }
}
