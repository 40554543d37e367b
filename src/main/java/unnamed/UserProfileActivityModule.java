/*
 * Dagger module that declares UserProfileActivity's subcomponent, which installs ReliantModule,
 * and binds that subcomponent's builder into the activity-keyed map of injector factories.
 * dagger.android looks the builder up by the activity's class, builds the subcomponent and injects
 * the activity with it.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.zlegacy.mvp.ui.activities.UserProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent builder under the UserProfileActivity key, so AndroidInjector can find it when
 * that activity is injected.
 */
@dagger.Module(subcomponents = UserProfileActivityModule.UserProfileActivitySubcomponent.class)
public abstract class UserProfileActivityModule {
  private UserProfileActivityModule() {
  }

  @Binds
  @IntoMap
  @ActivityKey(UserProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      UserProfileActivitySubcomponent.UserProfileActivitySubcomponentBuilder builder);

  /**
   * ReliantModule's bindings are added to this graph on top of those from the parent component.
   */
  @Subcomponent(modules = ReliantModule.class)
  public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
    @Subcomponent.Builder
    abstract class UserProfileActivitySubcomponentBuilder
        extends AndroidInjector.Builder<UserProfileActivity> {}
  }
}
