/*
 * Drives the general options page for a submission. The constructor binds its views, loadIcons
 * sets the subreddit and profile icons, and appendSubredditName adds the subreddit name to the row
 * title. A click on either row dismisses the owning dialog and posts a bus event carrying the
 * subreddit name or the author, so the event's subscriber does the navigation.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

import unnamed.BaseDialogFragment;
import com.squareup.otto.Bus;
import com.bumptech.glide.Glide;
import unnamed.OpenSubredditEvent;
import unnamed.ThemeAttrs;
import unnamed.UserProfileNavigation;

public class GeneralOptionsHelper {

    private boolean initialized = false;
    private Context context;
    private View view;
    private RedditClient redditClient;
    private Bus eventBus;
    private BaseDialogFragment dialog;
    private Submission submission;

    @BindView(R.id.dcomm_subreddit)
    LinearLayout viewSubredditView;
    @BindView(R.id.dcomm_user_profile)
    LinearLayout viewUserProfileView;
    @BindView(R.id.dcomm_subreddit_icon)
    ImageView viewSubredditIcon;
    @BindView(R.id.dcomm_user_profile_icon)
    ImageView viewUserProfileIcon;
    @BindView(R.id.dcomm_view_subreddit_title)
    TextView viewSubredditTitle;

    public GeneralOptionsHelper(Context context, View view, RedditClient redditClient, Bus eventBus, BaseDialogFragment dialog, Submission submission) {
        this.context = context;
        this.view = view;
        this.redditClient = redditClient;
        this.eventBus = eventBus;
        this.dialog = dialog;
        this.submission = submission;

        // Fills the annotated view fields and routes the two rows' clicks to viewSubreddit and
        // viewUserProfile; the views must exist under view.
        ButterKnife.bind(this, view);
    }

    public void loadIcons() {
        this.loadSubredditIcon();
        this.loadUserProfileIcon();
    }

    private void loadSubredditIcon() {
        // The resource id comes from ThemeAttrs for the theme attribute, with a drawable as third
        // argument. Glide decodes it as a bitmap, shows the loader drawable until it is ready and
        // skips the fade-in animation.
        int subredditIconRes = ThemeAttrs.getAttrResourceId(context, R.attr.zlegacyIconDrawerSubreddit, R.drawable.ic_oruxmaps_poi_64px);
        Glide.with(context).load(subredditIconRes)
                .asBitmap()
                .placeholder(R.drawable.ic_icon_loader)
                .dontAnimate()
                .into(this.viewSubredditIcon);
    }

    private void loadUserProfileIcon() {
        int userProfileIconRes = ThemeAttrs.getAttrResourceId(context, R.attr.zlegacyIconDrawerProfile, R.drawable.ic_profile_64dp);
        Glide.with(context).load(userProfileIconRes)
                .asBitmap()
                .placeholder(R.drawable.ic_icon_loader)
                .dontAnimate()
                .into(this.viewUserProfileIcon);
    }

    public void appendSubredditName() {
        // Appends to whatever text the title already holds, so each call adds another suffix; for
        // example "View" with subreddit "pics" becomes "View /r/pics".
        String newTitle = viewSubredditTitle.getText().toString() + " /r/" + this.submission.getSubredditName();
        viewSubredditTitle.setText(newTitle);
    }

    @OnClick({R.id.dcomm_subreddit})
    public void viewSubreddit(LinearLayout v) {
        // The dialog is dismissed first and the event is posted after; Otto delivers a post to its
        // subscribers synchronously.
        this.dialog.dismiss();

        this.eventBus.post(new OpenSubredditEvent(this.submission.getSubredditName()));
    }

    @OnClick({R.id.dcomm_user_profile})
    public void viewUserProfile(LinearLayout v) {
        this.dialog.dismiss();

        // The event carries only the submission's author name.
        this.eventBus.post(new UserProfileNavigation(this.submission.getAuthor()));
    }
}
