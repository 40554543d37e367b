/*
 * Binds the ImgurGifFragment subcomponent's builder into Dagger's map of fragment injector
 * factories, keyed by the fragment class. The dispatching injector looks up that key and uses the
 * builder to create a subcomponent that injects the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for ImgurGifFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = ImgurGifFragmentModule.ImgurGifFragmentSubcomponent.class)
public abstract class ImgurGifFragmentModule {

    /**
     * Never instantiated; Dagger works only from the annotations.
     */
    private ImgurGifFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(ImgurGifFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(ImgurGifFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ImgurGifFragmentSubcomponent extends AndroidInjector<ImgurGifFragment> {

        /**
         * The base AndroidInjector.Builder supplies the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ImgurGifFragment> {}
    }
}
