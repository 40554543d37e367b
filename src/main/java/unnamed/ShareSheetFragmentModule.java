/*
 * Maps ShareSheetFragment's class to the builder of its injector subcomponent in the fragment
 * injector map, so the dispatching injector can inject a ShareSheetFragment through a fresh
 * subcomponent. The abstract module is never instantiated, which its private constructor enforces.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ShareSheetFragmentModule.ShareSheetFragmentSubcomponent.class)
public abstract class ShareSheetFragmentModule {

    private ShareSheetFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(ShareSheetFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(ShareSheetFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface ShareSheetFragmentSubcomponent extends AndroidInjector<ShareSheetFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ShareSheetFragment> {}
    }
}
