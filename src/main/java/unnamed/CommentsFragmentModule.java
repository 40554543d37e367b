/*
 * Binds the builder of the CommentsFragment subcomponent into the fragment injector map under the
 * CommentsFragment class key. This lets the dispatching injector build a subcomponent and inject a
 * CommentsFragment when asked. The private constructor keeps this abstract module as declarations
 * only.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.riptide.features.comments.CommentsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CommentsFragmentModule.CommentsFragmentSubcomponent.class)
public abstract class CommentsFragmentModule {

    private CommentsFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(CommentsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindFragment(
            CommentsFragmentSubcomponent.Builder builder);

    /**
     * Each injection of a CommentsFragment goes through a subcomponent created by this Builder.
     */
    @Subcomponent
    public interface CommentsFragmentSubcomponent extends AndroidInjector<CommentsFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommentsFragment> {}
    }

}
