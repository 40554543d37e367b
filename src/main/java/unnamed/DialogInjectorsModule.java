/*
 * Puts ten dialog classes into the map of fragment injector factories, each bound to the single
 * BaseDialogFragment subcomponent builder from the included module. When a dialog asks to be
 * injected, the lookup by its concrete class finds that builder. Every dialog listed here
 * therefore receives the same fields, the ones declared on the shared base class, and nothing of
 * its own. A dialog class missing from this list has no map entry and cannot be injected this way.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lorvevan.buddha.zlegacy.dialogs.InsertUrlDialog;
import com.lorvevan.buddha.zlegacy.dialogs.LoginDialog;
import com.lorvevan.buddha.zlegacy.dialogs.SubredditSubscribeDialog;
import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.UserProfileQuickCommentDialog;
import com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.PublicContributionOptionsDialog;
import com.lorvevan.buddha.zlegacy.mvp.domain.SubredditSortOptionsDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.dialogs.SearchDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.dialogs.ThemeChangerDialog;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * The injector looks a fragment up by its own class, so each dialog is keyed here to the
 * BaseDialogFragment injector, which fills the fields they all inherit.
 */
@dagger.Module(includes = BaseDialogFragmentModule.class)
public abstract class DialogInjectorsModule {

    @Binds
    @IntoMap
    @FragmentKey(InsertUrlDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    insertUrlDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(LoginDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    loginDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(SubredditSubscribeDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    subredditSubscribeDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(UserProfileQuickCommentDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    userProfileQuickCommentDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(PublicContributionOptionsDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    publicContributionOptionsDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(SubredditSortOptionsDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    subredditSortOptionsDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(SearchDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    searchDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    @Binds
    @IntoMap
    @FragmentKey(ThemeChangerDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    themeChangerDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    /**
     * The reply dialogs of this package are keyed the same way as the imported dialogs; the key
     * must name the concrete class, since the lookup does not match a superclass.
     */
    @Binds
    @IntoMap
    @FragmentKey(PostReplyDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    postReplyDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);

    /**
     * Adding a dialog takes one more method of this shape with its own class key; two methods with
     * the same key make Dagger fail on a duplicate map key.
     */
    @Binds
    @IntoMap
    @FragmentKey(CommentReplyDialog.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    commentReplyDialog(BaseDialogFragmentModule.BaseDialogFragmentSubcomponent.Builder builder);
}
