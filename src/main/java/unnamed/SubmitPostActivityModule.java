package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmitPostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent builder under the SubmitPostActivity key, so AndroidInjector can find
 * it when that activity is injected.
 */
@dagger.Module(subcomponents = SubmitPostActivityModule.SubmitPostActivitySubcomponent.class)
public abstract class SubmitPostActivityModule {
  private SubmitPostActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(SubmitPostActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      SubmitPostActivitySubcomponent.SubmitPostActivitySubcomponentBuilder builder);

  /**
   * Each SubmitPostActivity injection is served by this subcomponent, which installs
   * ReliantModule.
   */
  @Subcomponent(modules = ReliantModule.class)
  public interface SubmitPostActivitySubcomponent extends AndroidInjector<SubmitPostActivity> {
    @Subcomponent.Builder
    abstract class SubmitPostActivitySubcomponentBuilder
        extends AndroidInjector.Builder<SubmitPostActivity> {}
  }
}
