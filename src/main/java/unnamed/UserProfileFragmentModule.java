/*
 * Dagger module that declares a subcomponent for UserProfileFragment and binds its builder into
 * the fragment-keyed map of injector factories. When the fragment is injected, dagger.android
 * finds the builder under its class and uses the resulting subcomponent.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.UserProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for UserProfileFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = UserProfileFragmentModule.UserProfileFragmentSubcomponent.class)
public abstract class UserProfileFragmentModule {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private UserProfileFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(UserProfileFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(UserProfileFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileFragment> {}
    }
}
