/*
 * Declares the StreamableVideoFragment subcomponent and binds its Builder into the
 * fragment-class-keyed map of AndroidInjector factories, so the fragment can be injected through
 * that map.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for StreamableVideoFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = StreamableVideoFragmentModule.StreamableVideoFragmentSubcomponent.class)
public abstract class StreamableVideoFragmentModule {

    /**
     * Private, because only abstract declarations live here and no instance is ever made.
     */
    private StreamableVideoFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(StreamableVideoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(StreamableVideoFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface StreamableVideoFragmentSubcomponent extends AndroidInjector<StreamableVideoFragment> {

        /**
         * Everything the builder needs, such as seedInstance and build, comes from
         * AndroidInjector.Builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamableVideoFragment> {}
    }
}
