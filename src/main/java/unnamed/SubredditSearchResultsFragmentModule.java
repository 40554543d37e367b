/*
 * Dagger module that declares a subcomponent for SubredditSearchResultsFragment and binds its
 * builder into the fragment-keyed map of injector factories. dagger.android then creates the
 * subcomponent and injects the fragment when asked for its class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.SubredditSearchResultsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for SubredditSearchResultsFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = SubredditSearchResultsFragmentModule.SubredditSearchResultsFragmentSubcomponent.class)
public abstract class SubredditSearchResultsFragmentModule {

    private SubredditSearchResultsFragmentModule() {}

    /**
     * Binds only exposes the builder as a factory; Dagger writes the implementation.
     */
    @Binds
    @IntoMap
    @FragmentKey(SubredditSearchResultsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(SubredditSearchResultsFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SubredditSearchResultsFragmentSubcomponent extends AndroidInjector<SubredditSearchResultsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubredditSearchResultsFragment> {}
    }
}
