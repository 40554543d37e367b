package unnamed;

import dagger.Module;

/**
 * Installed in every activity's subcomponent: the injectors of the fragments an activity hosts.
 */
@Module(includes = {
        CommentsFragmentModule.class,
        HistoryFragmentModule.class,
        PostPagerFragmentModule.class,
        ShareSheetFragmentModule.class,
        DialogInjectorsModule.class,
        SubredditFragmentModule.class,
        MessageDetailFragmentModule.class,
        NewPostLegacyRiptideFragmentModule.class,
        NavigationDrawerLegacyRiptideFragmentModule.class,
        ManageSubredditsFragmentModule.class,
        SavedPostsFragmentModule.class,
        StreamableVideoFragmentModule.class,
        ImgurGifFragmentModule.class,
        MailFragmentModule.class,
        UserProfileFragmentModule.class,
        NewPostPreviewLegacyRiptideFragmentModule.class,
        UserProfilePagerFragmentModule.class,
        NewPostPagerLegacyRiptideFragmentModule.class,
        SubredditSearchResultsFragmentModule.class,
        LoginFragmentModule.class,
        LoginFragment2Module.class
})
public abstract class ReliantModule {
}
