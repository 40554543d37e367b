/*
 * Dagger module that adds a subcomponent builder for NavigationDrawerLegacyRiptideFragment to the
 * fragment injector map, keyed by that fragment class. The dispatching fragment injector finds the
 * injector for that fragment through this entry.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.NavigationDrawerLegacyRiptideFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for NavigationDrawerLegacyRiptideFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = NavigationDrawerLegacyRiptideFragmentModule.NavigationDrawerLegacyRiptideFragmentSubcomponent.class)
public abstract class NavigationDrawerLegacyRiptideFragmentModule {

    private NavigationDrawerLegacyRiptideFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(NavigationDrawerLegacyRiptideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(NavigationDrawerLegacyRiptideFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NavigationDrawerLegacyRiptideFragmentSubcomponent extends AndroidInjector<NavigationDrawerLegacyRiptideFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NavigationDrawerLegacyRiptideFragment> {}
    }
}
