/*
 * Dagger module that makes ViewModelFactory the app's ViewModelProvider.Factory. It also
 * contributes each listed ViewModel to a map keyed by its class, which the factory can use to
 * build the requested type. The included modules bring in Android support injection and each
 * activity's injector module.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.multibindings.IntoMap;

/**
 * The ViewModel map behind ViewModelFactory, and the injectors of every activity.
 */
@Module(includes = {
        AndroidSupportInjectionModule.class,
        MainActivityModule.class,
        HistoryActivityModule.class,
        MailActivityModule.class,
        SavedPostsActivityModule.class,
        ManageSubredditsActivityModule.class,
        SubmitPostActivityModule.class,
        SubredditSearchResultsActivityModule.class,
        UserProfileActivityModule.class
})
public abstract class AppBindingsModule {

    // Wherever a ViewModelProvider.Factory is requested, Dagger supplies the injected
    // ViewModelFactory.
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    // IntoMap with ViewModelKey adds a class-to-provider entry. Each ViewModel that should come
    // from the factory needs its own method like this one.
    @Binds
    @IntoMap
    @ViewModelKey(SubmissionViewModel.class)
    abstract ViewModel bindSubmissionViewModel(SubmissionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CommentsViewModel.class)
    abstract ViewModel bindCommentsViewModel(CommentsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SavedPostsViewModel.class)
    abstract ViewModel bindSavedPostsViewModel(SavedPostsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MailViewModel.class)
    abstract ViewModel bindMailViewModel(MailViewModel viewModel);

    // @Binds needs HistoryPresenter to be assignable to ViewModel, so despite its name it is
    // obtained through the factory like the others.
    @Binds
    @IntoMap
    @ViewModelKey(HistoryPresenter.class)
    abstract ViewModel bindHistoryPresenter(HistoryPresenter viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StreamableViewModel.class)
    abstract ViewModel bindStreamableViewModel(StreamableViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SubredditsViewModel.class)
    abstract ViewModel bindSubredditsViewModel(SubredditsViewModel viewModel);

}
