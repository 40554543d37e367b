/*
 * Dagger module that adds a subcomponent builder for MessageDetailFragment to the fragment
 * injector map, keyed by that fragment class. The dispatching fragment injector uses this entry to
 * inject a MessageDetailFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.MessageDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for MessageDetailFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = MessageDetailFragmentModule.MessageDetailFragmentSubcomponent.class)
public abstract class MessageDetailFragmentModule {

    private MessageDetailFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(MessageDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(MessageDetailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MessageDetailFragmentSubcomponent extends AndroidInjector<MessageDetailFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MessageDetailFragment> {}
    }
}
