/*
 * RecyclerView adapter for a mixed list of comments and posts. getItemViewType picks a code from
 * the full-name prefix ("t1" gives 0; "t3" gives 1 or 2 depending on whether a thumbnail exists;
 * anything else gives 3). createContributionHolder builds a ViewPager-based holder for that code,
 * and bindContributionHolder reads the same prefix again to fill it. Items are appended with
 * addContributions and removed all at once with clearContributions, and both notify the
 * RecyclerView. The screen width is measured once in the constructor and is used to size comment
 * pagers.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;
import com.lorvevan.buddha.zlegacy.holders.PostWithThumbnailViewHolder;
import com.lorvevan.buddha.zlegacy.holders.contribution.PublicContributionCommentHolder;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.models.Submission;

public class ContributionListAdapter extends NsfwListAdapter {
    /**
     * Code 0 matches case 0 in createContributionHolder, but no case handles code 3, so no holder
     * is built for it.
     */
    private final int viewTypeComment = 0;
    private final int viewTypeUnknown = 3;
    private final int maxColumns = 5;
    /**
     * Only read in the constructor, so screenSize keeps the display size measured at that moment.
     */
    private Display display;
    private Point screenSize = new Point();
    private List<PublicContribution> contributions = new ArrayList<>();
    private Bus bus;
    private RedditClient redditClient;

    public ContributionListAdapter(Activity activity, Bus bus, RedditClient redditClient) {
        // The activity becomes the context passed to every holder this adapter creates.
        this.context = activity;
        this.bus = bus;
        this.redditClient = redditClient;
        // Fills screenSize with the default display's size in pixels; createContributionHolder
        // later uses its x value.
        display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(screenSize);
    }

    @Override
    public int getItemViewType(int index) {
        // Full names start with a type prefix followed by an underscore, so for example "t3_abc"
        // starts with "t3".
        Contribution contribution = contributions.get(index);
        if (contribution.getFullName().startsWith("t1"))
            return viewTypeComment;
        else if (contribution.getFullName().startsWith("t3")) {
            Submission submission;
            try {
                // An item with a "t3" prefix that is not a Submission is logged and falls back to
                // code 3 instead of throwing.
                submission = (Submission) contribution;
            } catch (ClassCastException e) {
                // We received a type not listed above
                ErrorLogger.log(e);
                return viewTypeUnknown;
            }
            return thumbnailViewType(submission);
        }
        return viewTypeUnknown;
    }

    // 2: post with a thumbnail, 1: plain post
    private int thumbnailViewType(Submission submission) {
        // For example, a null thumbnail gives 1, which inflates viewpager_post; any non-null
        // value, even an empty string, gives 2, which inflates viewpager_post_w_thumbnail.
        String thumbnail = submission.getThumbnail();
        return thumbnail != null
            ? 2
            : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createContributionHolder(container, viewType);
    }

    @Override
    public void bindContribution(Contribution contribution) {
        // See bindContributionHolder, where we bind by subclass
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder thisHolder, int position) {
        ContributionRevealHolder holder = (ContributionRevealHolder) thisHolder;
        bindContributionHolder(holder, position);
    }

    /**
     * Creates the correct ViewHolder for the specified view type
     *
     * @param container The parent of the resulting ContributionRevealHolder
     * @param viewType  The view type for which to create a ContributionRevealHolder
     * @return A ContributionRevealHolder for the view type, or null for an unknown type
     */
    public ContributionRevealHolder createContributionHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // parent stays null for post types, so the width block below only touches comment pagers;
        // createPostHolder sizes post pagers itself.
        ViewPager parent = null;
        ContributionRevealHolder holder = null;

        switch (viewType) {
            case 2:
            case 1: {
                holder = createPostHolder(container, viewType);
                break;
            }
            case 0: {

                // The comment layout holds an inner header_view_pager, which gets its
                // HeaderPagerAdapter before the holder is built.
                View commentView = inflater.inflate(R.layout.viewpager_comment, container, false);
                HeaderPagerAdapter commentPagerAdapter = new HeaderPagerAdapter();
                parent = (ViewPager) commentView.findViewById(R.id.header_view_pager);
                parent.setAdapter(commentPagerAdapter);

                holder = new PublicContributionCommentHolder(context, redditClient, bus, parent, null) {
                };
                break;
            }
        }
        if (parent != null) {
            // Comment pagers get the width measured in the constructor, for example 1080 pixels on
            // a display 1080 pixels wide, instead of MATCH_PARENT.
            parent.getLayoutParams().width = screenSize.x;
            parent.requestLayout();
            // This is only reached in the comment branch, where holder is always set. The tag
            // stores the adapter position the holder reports right after it is created.
            parent.setTag(holder.getAdapterPosition());
        }
        return holder;
    }

    private ContributionRevealHolder createPostHolder(ViewGroup container, int viewType) {
        ViewPager parent;
        ContributionRevealHolder holder = null;

        switch (viewType) {
            case 1: {
                // The inflated root is cast to a ViewPager, and an inner view with id pager also
                // gets its own SubmissionPagerAdapter.
                parent = (ViewPager) LayoutInflater.from(container.getContext()).
                            inflate(R.layout.viewpager_post, container, false);
                SubmissionPagerAdapter pagerAdapter = new SubmissionPagerAdapter();

                ((ViewPager) parent.findViewById(R.id.pager)).setAdapter(pagerAdapter);

                // Post pagers fill their parent rather than the measured screen width.
                parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                parent.requestLayout();

                // Only the plain-post branch calls resetPagerOnScroll; the thumbnail branch below
                // does not.
                resetPagerOnScroll(parent);

                holder = new PostViewHolder(context, redditClient, bus, this, parent);
                break;
            }
            case 2: {
                parent = (ViewPager) LayoutInflater.from(container.getContext()).
                            inflate(R.layout.viewpager_post_w_thumbnail, container, false);
                SubmissionPagerAdapter headerAdapter = new SubmissionPagerAdapter();

                ((ViewPager) parent.findViewById(R.id.pager)).setAdapter(headerAdapter);

                parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                parent.requestLayout();

                // Unlike the plain holder, this one also receives showNsfw and showNsfwThumbs, and
                // takes bus before redditClient.
                holder = new PostWithThumbnailViewHolder(context, bus, redditClient, this, parent, showNsfw, showNsfwThumbs);
                break;
            }
        }
        return holder;
    }

    /**
     * Binds the Contribution at the specified position to its holder
     *
     * @param contributionHolder The holder (base class) of the specific contribution type (Comment/Post)
     * @param position           The position of the item to populate
     */
    public void bindContributionHolder(ContributionRevealHolder contributionHolder, int position) {
        PublicContribution contribution = contributions.get(position);

        // Splitting on "_" turns "t1_xyz" into "t1". Prefixes other than t1 and t3 match no case
        // and leave the holder unbound.
        String[] split = contribution.getFullName().split("_");
        switch (split[0]) {
            case "t1": {
                // Both casts rely on getItemViewType having returned 0 for this position, so the
                // holder was built by the comment branch.
                Comment comment = (Comment) contribution;
                PublicContributionCommentHolder commentHolder = (PublicContributionCommentHolder) contributionHolder;

                commentHolder.setComment(comment);
                commentHolder.authorTextView.setText(comment.getAuthor());
                bindCommentBody(commentHolder.swipeView, commentHolder.commentBody, comment.getBody());
                break;
            }
            case "t3": {
                Submission submission = (Submission) contribution;
                String thumbnailUrl = submission.getThumbnail();

                // Both post view types are cast to PostViewHolder here, so the holder built for
                // code 2 has to be usable as one.
                PostViewHolder holder = (PostViewHolder) contributionHolder;
                holder.setContribution(submission);

                /* Bind the contribution values */
                holder.setUsername(submission.getAuthor());
                holder.setSubreddit(submission.getSubredditName());
                holder.setScore(submission.getScore().toString());
                holder.setTitle(HtmlUtils.unescape(submission.getTitle()));
                holder.setNumComments(submission.getCommentCount().toString());
                holder.setDomain(submission.getDomain());
                holder.setCreated(submission.getCreated());
                holder.setVoteDirection(submission.getVote());
                holder.showSavedState();
                holder.updateViews();
                holder.enableClick();
                holder.enableTouch();
                holder.bindSlideMenu();

                // Bind the thumbnail for this contribution if it qualifies
                if (thumbnailUrl != null)
                    holder.loadThumbnail(submission.getThumbnail());

                // In the free build, a post is expanded only when its id is in selectedIds; other
                // builds leave the expanded state alone.
                if (BuildFlavor.isFreeVersion())
                    holder.setExpanded(selectedIds.contains(submission.getId()));

                // Reset the card background to the theme card background
                holder.cardView.setBackgroundResource(ThemeAttrs.getAttrResourceId(context, R.attr.card_background, R.color.light_color_card_background));
                holder.onRecycle();

                // Apply selection only if it has been made
                if (selection != null) {
                    // The theme background is reset first because a recycled holder would
                    // otherwise keep the highlight from an earlier item. Only the card whose getId
                    // equals the selection's id is highlighted; for example, a selection of "abc"
                    // colours only the post with id "abc".
                    String selectedId = selection.getSelectedId();
                    String currentId = submission.getId();

                    // Does the selection id match this view item
                    if (currentId.equals(selectedId))
                        holder.cardView.setBackgroundResource(ThemeAttrs.getAttrResourceId(context, R.attr.selected_card_background, R.color.light_color_selected_card_background));
                }
                break;
            }
        }
    }

    public void bindCommentBody(LinearLayout parentLayout, LinearLayout commentWrapper, String bodyHtml) {
        // The body is HTML-unescaped, parsed as markdown with the bus, and rendered against
        // parentLayout's context.
        String commentHtml = HtmlUtils.unescape(bodyHtml);
        MarkdownRenderer commentMarkdownRenderer = MarkdownParser.parse(commentHtml.toCharArray(), bus);
        // Dropping child 0 before adding the new render at index 0 keeps a single rendered body in
        // the wrapper when a holder is rebound.
        if (commentWrapper.getChildAt(0) != null)
            commentWrapper.removeViewAt(0);
        commentWrapper.addView(commentMarkdownRenderer.render(parentLayout.getContext(), parentLayout), 0);
    }

    public void addContributions(List<PublicContribution> contributions) {
        this.contributions.addAll(contributions);
        // The start index is the size before the append. For example, with 10 items and 5 added
        // the list grows to 15, and the range (10, 5) is notified.
        notifyItemRangeInserted(this.contributions.size() - contributions.size(), contributions.size());
    }

    public void clearContributions() {
        // The notification comes before the list is cleared, so it uses the old count; for
        // example, 12 items give the removed range (0, 12).
        notifyItemRangeRemoved(0, contributions.size());
        contributions.clear();
    }

    @Override
    public int getItemCount() {
        return contributions.size();
    }

    @Override
    public int getViewType(PublicContribution contribution) {
        // Returns the item's list index found with equals, or -1 when the item is not in the list.
        return contributions.indexOf(contribution);
    }

    public List<PublicContribution> getContributions() {
        // Returns the live list; changes made through it are not reported to the RecyclerView.
        return contributions;
    }
}
