/*
 * Adds the HistoryFragment injector subcomponent to the fragment injector map, keyed by
 * HistoryFragment's class, so the dispatching injector can look up its builder and inject that
 * fragment. The abstract module has a private constructor and serves only as binding declarations.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HistoryFragmentModule.HistoryFragmentSubcomponent.class)
public abstract class HistoryFragmentModule {

    private HistoryFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(HistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(HistoryFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {}

    }

}
