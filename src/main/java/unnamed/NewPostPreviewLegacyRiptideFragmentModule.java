/*
 * Dagger module that adds a subcomponent builder for NewPostPreviewLegacyRiptideFragment to the
 * fragment injector map, keyed by that fragment class. The dispatching fragment injector uses this
 * entry to inject that fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NewPostPreviewLegacyRiptideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for NewPostPreviewLegacyRiptideFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = NewPostPreviewLegacyRiptideFragmentModule.NewPostPreviewLegacyRiptideFragmentSubcomponent.class)
public abstract class NewPostPreviewLegacyRiptideFragmentModule {

    private NewPostPreviewLegacyRiptideFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(NewPostPreviewLegacyRiptideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(NewPostPreviewLegacyRiptideFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NewPostPreviewLegacyRiptideFragmentSubcomponent extends AndroidInjector<NewPostPreviewLegacyRiptideFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NewPostPreviewLegacyRiptideFragment> {}
    }
}
