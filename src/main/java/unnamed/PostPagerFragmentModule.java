/*
 * Places the builder of the PostPagerFragment subcomponent into the fragment injector map under
 * PostPagerFragment's class, so the dispatching injector can create a subcomponent and inject that
 * fragment. The private constructor means the abstract module only carries declarations.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostPagerFragmentModule.PostPagerFragmentSubcomponent.class)
public abstract class PostPagerFragmentModule {

    private PostPagerFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(PostPagerFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(PostPagerFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface PostPagerFragmentSubcomponent extends AndroidInjector<PostPagerFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PostPagerFragment> {}

    }

}
