/*
 * Dagger module that adds a subcomponent builder for NewPostLegacyRiptideFragment to the fragment
 * injector map, keyed by that fragment class. The dispatching fragment injector uses this entry to
 * inject that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NewPostLegacyRiptideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for NewPostLegacyRiptideFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = NewPostLegacyRiptideFragmentModule.NewPostLegacyRiptideFragmentSubcomponent.class)
public abstract class NewPostLegacyRiptideFragmentModule {

    private NewPostLegacyRiptideFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(NewPostLegacyRiptideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(NewPostLegacyRiptideFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NewPostLegacyRiptideFragmentSubcomponent extends AndroidInjector<NewPostLegacyRiptideFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewPostLegacyRiptideFragment> {}
    }
}
