/*
 * Dagger module that adds a subcomponent builder for NewPostPagerLegacyRiptideFragment to the
 * fragment injector map, keyed by that fragment class. The dispatching fragment injector uses this
 * entry to inject that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NewPostPagerLegacyRiptideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for NewPostPagerLegacyRiptideFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = NewPostPagerLegacyRiptideFragmentModule.NewPostPagerLegacyRiptideFragmentSubcomponent.class)
public abstract class NewPostPagerLegacyRiptideFragmentModule {

    private NewPostPagerLegacyRiptideFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(NewPostPagerLegacyRiptideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(NewPostPagerLegacyRiptideFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NewPostPagerLegacyRiptideFragmentSubcomponent extends AndroidInjector<NewPostPagerLegacyRiptideFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewPostPagerLegacyRiptideFragment> {}
    }
}
