/*
 * Makes MailActivity injectable through dagger.android. Its subcomponent builder is bound into the
 * activity-keyed multibinding map as an AndroidInjector.Factory, and the subcomponent installs
 * ReliantModule, so a dispatching injector can build and run an injector for MailActivity.
 */
package unnamed;

import android.app.Activity;

import com.lorvevan.buddha.riptide.features.profile.mail.MailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MailActivityModule.MailActivitySubcomponent.class)
public abstract class MailActivityModule {
  private MailActivityModule() {
    /* Cannot be constructed */
  }

  /** Bind components */
  @Binds
  @IntoMap
  @ActivityKey(MailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindFactory(
      MailActivitySubcomponent.MailActivitySubcomponentBuilder builder);

  @Subcomponent(modules = ReliantModule.class)
  public interface MailActivitySubcomponent extends AndroidInjector<MailActivity> {
    @Subcomponent.Builder
    abstract class MailActivitySubcomponentBuilder
        extends AndroidInjector.Builder<MailActivity> {}
  }
}
