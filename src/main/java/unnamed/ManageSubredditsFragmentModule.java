/*
 * Dagger module that adds a subcomponent builder for ManageSubredditsFragment to the fragment
 * injector map, keyed by that fragment class. The dispatching fragment injector looks up this
 * entry to inject a fragment of that class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for ManageSubredditsFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = ManageSubredditsFragmentModule.ManageSubredditsFragmentSubcomponent.class)
public abstract class ManageSubredditsFragmentModule {

    private ManageSubredditsFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(ManageSubredditsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(ManageSubredditsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ManageSubredditsFragmentSubcomponent extends AndroidInjector<ManageSubredditsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ManageSubredditsFragment> {}
    }
}
