/*
 * Declares a subcomponent for SavedPostsFragment and adds its Builder to the map of
 * AndroidInjector factories keyed by fragment class, which is where the fragment's injector is
 * looked up.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for SavedPostsFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = SavedPostsFragmentModule.SavedPostsFragmentSubcomponent.class)
public abstract class SavedPostsFragmentModule {

    /**
     * Private, because the module holds only abstract binding declarations and is never
     * instantiated.
     */
    private SavedPostsFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(SavedPostsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(SavedPostsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SavedPostsFragmentSubcomponent extends AndroidInjector<SavedPostsFragment> {

        /**
         * Gets seedInstance and build from AndroidInjector.Builder, so it declares no members of
         * its own.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SavedPostsFragment> {}
    }
}
