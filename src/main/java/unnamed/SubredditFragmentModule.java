/*
 * Dagger module that declares a subcomponent for SubredditFragment and binds its builder into the
 * fragment-keyed map of injector factories. When the fragment is injected, dagger.android looks up
 * the fragment's class in that map and uses the builder to create the subcomponent that fills its
 * fields.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for SubredditFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = SubredditFragmentModule.SubredditFragmentSubcomponent.class)
public abstract class SubredditFragmentModule {

    /**
     * Never instantiated; Dagger only reads the annotations.
     */
    private SubredditFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(SubredditFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(SubredditFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SubredditFragmentSubcomponent extends AndroidInjector<SubredditFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SubredditFragment> {}
    }
}
