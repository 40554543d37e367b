/*
 * Binds LoginFragment2's subcomponent builder into Dagger's map of fragment injector factories
 * under the LoginFragment2 class key. When that fragment is injected, the dispatching injector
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
 * Registers the injector builder for LoginFragment2 so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = LoginFragment2Module.LoginFragment2Subcomponent.class)
public abstract class LoginFragment2Module {

    /**
     * Never instantiated; Dagger reads only the annotations.
     */
    private LoginFragment2Module() {}

    @Binds
    @IntoMap
    @FragmentKey(LoginFragment2.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(LoginFragment2Subcomponent.Builder builder);

    @Subcomponent
    public interface LoginFragment2Subcomponent extends AndroidInjector<LoginFragment2> {

        /**
         * The base AndroidInjector.Builder takes the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginFragment2> {}
    }
}
