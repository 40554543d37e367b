/*
 * Drives the link options page for a submission. The constructor binds the three rows and their
 * icons, loadIcons sets the icons, and each row's click acts on the submission URL. Sharing builds
 * a plain-text send intent and hands it to the bus, copying puts the URL on the clipboard and
 * posts a snackbar message, and opening starts a view intent from the dialog. Sharing and copying
 * dismiss the dialog, while opening in a browser leaves it showing.
 */
package com.lorvevan.buddha.zlegacy.features.publiccontribution.menu.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;

import unnamed.BaseDialogFragment;
import com.squareup.otto.Bus;
import com.bumptech.glide.Glide;
import unnamed.ShareNavigation;
import unnamed.SnackbarMessage;
import unnamed.ThemeAttrs;

public class LinkOptionsHelper {

    private Context context;
    private View view;
    private RedditClient redditClient;
    private Bus eventBus;
    private BaseDialogFragment dialog;
    private Submission submission;

    @BindView(R.id.dcomm_share_link)
    LinearLayout shareLinkView;
    @BindView(R.id.dcomm_open_in_browser)
    LinearLayout openInBrowserView;
    @BindView(R.id.dcomm_copy_link)
    LinearLayout copyLinkView;

    @BindView(R.id.dcomm_copy_link_icon)
    ImageView copyLinkIcon;
    @BindView(R.id.dcomm_open_in_browser_icon)
    ImageView openInBrowserIcon;
    @BindView(R.id.dcomm_share_link_icon)
    ImageView shareLinkIcon;

    public LinkOptionsHelper(Context context, View view, RedditClient redditClient, Bus eventBus, BaseDialogFragment dialog, Submission submission) {
        this.context = context;
        this.view = view;
        this.redditClient = redditClient;
        this.eventBus = eventBus;
        this.dialog = dialog;
        this.submission = submission;

        // Fills the six annotated fields and routes clicks on the three rows to shareLink,
        // copyLink and openInBrowser.
        ButterKnife.bind(this, view);
    }

    public void loadIcons() {
        this.loadShareIcon();
        this.loadOpenInBrowserIcon();
        this.loadCopyLinkIcon();
    }

    private void loadShareIcon() {
        // The resource id comes from ThemeAttrs for the theme attribute, with a drawable as third
        // argument. The other two loaders follow the same pattern: a bitmap decode, the loader
        // drawable as placeholder, and no fade-in.
        int shareIconRes = ThemeAttrs.getAttrResourceId(context, R.attr.zlegacyDrawerShare, R.drawable.ic_stat_1451310378176);
        Glide.with(context).load(shareIconRes)
                .asBitmap()
                .placeholder(R.drawable.ic_icon_loader)
                .dontAnimate()
                .into(this.shareLinkIcon);
    }

    private void loadOpenInBrowserIcon() {
        int openInBrowserIconRes = ThemeAttrs.getAttrResourceId(context, R.attr.zlegacyIconSubmissionOther, R.drawable.ic_language_white_18dp);
        Glide.with(context).load(openInBrowserIconRes)
                .asBitmap()
                .placeholder(R.drawable.ic_icon_loader)
                .dontAnimate()
                .into(this.openInBrowserIcon);
    }

    private void loadCopyLinkIcon() {
        int copyLinkIconRes = ThemeAttrs.getAttrResourceId(context, R.attr.zlegacyIconSubmissionCopy, R.drawable.ic_content_copy_white_18dp);
        Glide.with(context).load(copyLinkIconRes)
                .asBitmap()
                .placeholder(R.drawable.ic_icon_loader)
                .dontAnimate()
                .into(this.copyLinkIcon);
    }

    @OnClick({R.id.dcomm_share_link})
    public void shareLink(LinearLayout v) {
        // ACTION_SEND with type text/plain targets receivers that accept plain text; EXTRA_TEXT
        // carries the URL and EXTRA_SUBJECT the title.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, submission.getUrl());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, submission.getTitle());

        this.dialog.dismiss();
        // The intent is not started here; it travels inside a ShareNavigation event together with
        // the context and 0.
        this.eventBus.post(new ShareNavigation(this.context, 0, sendIntent));
    }

    @OnClick({R.id.dcomm_copy_link})
    public void copyLink(LinearLayout v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Url" is the clip's label; the clip text itself is the submission URL.
        ClipData clip = ClipData.newPlainText("Url", submission.getUrl());
        clipboard.setPrimaryClip(clip);

        // The snackbar event is posted before dismissal, the reverse of the order in shareLink.
        this.eventBus.post(SnackbarMessage.create("Copied url"));
        this.dialog.dismiss();
    }

    @OnClick({R.id.dcomm_open_in_browser})
    public void openInBrowser(LinearLayout v) {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(submission.getUrl()));
        dialog.startActivity(intent);
    }
}
