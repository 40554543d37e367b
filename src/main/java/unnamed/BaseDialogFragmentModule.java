/*
 * Registers the injector subcomponent for BaseDialogFragment in Dagger's fragment injector map,
 * keyed by the fragment class, so a DispatchingAndroidInjector can find the builder for that
 * class. The module is abstract and its constructor is private, so it is never instantiated; only
 * its binding declarations are used.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.class)
public abstract class BaseDialogFragmentModule {

    private BaseDialogFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(BaseDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(BaseDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BaseDialogFragmentSubcomponent extends AndroidInjector<BaseDialogFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseDialogFragment> {}
    }
}
