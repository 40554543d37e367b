/*
 * Binds LoginFragment's subcomponent builder into Dagger's map of fragment injector factories
 * under the LoginFragment class key. When that fragment is injected, the dispatching injector
 * takes the builder from the map and builds a subcomponent for it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for LoginFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = LoginFragmentModule.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule {

    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private LoginFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(LoginFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(LoginFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

        /**
         * The base AndroidInjector.Builder takes the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
    }
}
