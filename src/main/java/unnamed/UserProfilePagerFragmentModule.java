/*
 * Dagger module that declares a subcomponent for UserProfilePagerFragment and binds its builder
 * into the fragment-keyed map of injector factories. dagger.android picks the builder by the
 * fragment's class, creates the subcomponent and injects the fragment's fields through it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.UserProfilePagerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for UserProfilePagerFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = UserProfilePagerFragmentModule.UserProfilePagerFragmentSubcomponent.class)
public abstract class UserProfilePagerFragmentModule {

    private UserProfilePagerFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(UserProfilePagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(UserProfilePagerFragmentSubcomponent.Builder builder);

    /**
     * Installs no modules of its own, so it sees only the parent component's bindings.
     */
    @Subcomponent
    public interface UserProfilePagerFragmentSubcomponent extends AndroidInjector<UserProfilePagerFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfilePagerFragment> {}
    }
}
