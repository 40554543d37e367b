/*
 * Puts MailFragment's subcomponent builder into Dagger's map of fragment injector factories, keyed
 * by the MailFragment class. The dispatching injector looks the key up and builds a subcomponent
 * that injects the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector builder for MailFragment so the dispatching fragment injector finds it.
 */
@dagger.Module(subcomponents = MailFragmentModule.MailFragmentSubcomponent.class)
public abstract class MailFragmentModule {

    /**
     * Never instantiated; Dagger uses only the annotations.
     */
    private MailFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(MailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindFragment(MailFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MailFragmentSubcomponent extends AndroidInjector<MailFragment> {

        /**
         * The base AndroidInjector.Builder takes the fragment instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MailFragment> {}
    }
}
